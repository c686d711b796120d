/*
 * Holds app configuration values and copies them to and from an Android Parcel by hand.
 * writeToParcel writes the fields in a fixed order, with an int flag before the nullable id,
 * labels and country list, and CREATOR.createFromParcel reads them back in that same order. Nested
 * Labels and CountryCode values use their own parcel code. appConfigId is the only field without
 * @Expose.
 */
package com.melmelin.allernlearning.databases.allern.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class Configs(
    var appConfigId: Int? = -1,
    @Expose
    var apiUrl: String = "",
    @Expose
    var currentTime: String = "",
    @Expose
    var otpRequired: Boolean = false,
    @Expose
    var otpWaitingTime: String = "",
    @Expose
    var tcUrl: String = "",
    @Expose
    var helpUrl: String? = "",
    @Expose
    var helpType: String? = "",
    @Expose
    var LocationRequired: String? = "",
    @Expose
    var labels: Labels? = null,
    @Expose
    var countryCode: List<CountryCode>? = listOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 or 0 flag goes first so the reader knows whether an int follows; a null id writes
        // only the 0.
        if (appConfigId != null) {
            parcel.writeInt(1)
            parcel.writeInt(appConfigId!!)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(apiUrl)
        parcel.writeString(currentTime)
        // The boolean is stored as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (otpRequired) 1 else 0)
        parcel.writeString(otpWaitingTime)
        parcel.writeString(tcUrl)
        // These nullable strings need no flag because Parcel.writeString records a null itself.
        parcel.writeString(helpUrl)
        parcel.writeString(helpType)
        parcel.writeString(LocationRequired)

        // Labels are written after a 1 flag using their own writeToParcel, so Labels.CREATOR must
        // read exactly what that writes.
        labels?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        // The layout is flag, size, then each element. For example, two codes write 1, 2 and then
        // three strings per code. An empty list writes 1, 0, and a null list writes a single 0.
        if (countryCode != null) {
            parcel.writeInt(1)
            parcel.writeInt(countryCode!!.size)
            for (value in countryCode!!) {
                value.writeToParcel(parcel, 0)
            }
        }else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Configs> = object : Parcelable.Creator<Configs> {
            override fun createFromParcel(parcel: Parcel): Configs {
                // Reads must mirror writeToParcel step by step, because one field out of order
                // shifts every field after it.
                val appConfigIdFlag = parcel.readInt()
                val appConfigId = if (appConfigIdFlag != 0) parcel.readInt() else null
                // Non-null fields use !!, so a null string here throws.
                val apiUrl = parcel.readString()!!
                val currentTime = parcel.readString()!!
                val otpRequired = parcel.readInt() != 0
                val otpWaitingTime = parcel.readString()!!
                val tcUrl = parcel.readString()!!
                val helpUrl = parcel.readString()
                val helpType = parcel.readString()
                val locationRequired = parcel.readString()

                val hasLabels = parcel.readInt() != 0
                val labels = if (hasLabels)
                    Labels.CREATOR.createFromParcel(parcel)
                else
                    null

                val countryCodeFlag = parcel.readInt()
                // A 0 flag leaves the list null rather than empty, which keeps the null that was
                // written.
                var countryCode: ArrayList<CountryCode>? = null
                if (countryCodeFlag != 0) {
                    countryCode = arrayListOf<CountryCode>()
                    repeat(parcel.readInt()) {
                        countryCode.add(CountryCode.CREATOR.createFromParcel(parcel))
                    }
                }
                // Arguments are positional and follow the constructor's parameter order.
                return Configs(appConfigId,apiUrl, currentTime, otpRequired, otpWaitingTime,
                    tcUrl,helpUrl, helpType, locationRequired, labels, countryCode)
            }

            override fun newArray(size: Int): Array<Configs?> {
                return arrayOfNulls(size)
            }
        }
    }

}
