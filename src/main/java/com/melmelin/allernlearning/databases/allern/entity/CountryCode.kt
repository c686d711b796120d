/*
 * Holds one country entry, its code, name and maxlength kept as strings, and copies it to and from
 * a Parcel field by field.
 */
package com.melmelin.allernlearning.databases.allern.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class CountryCode(
    @Expose
    val code: String,
    @Expose
    val country: String,
    @Expose
    val maxlength: String
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(country)
        parcel.writeString(maxlength)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryCode> = object : Parcelable.Creator<CountryCode> {
            override fun createFromParcel(parcel: Parcel): CountryCode {
                // Kotlin evaluates arguments left to right, so the three reads match the write
                // order code, country, maxlength. A null string throws through !!.
                return CountryCode(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CountryCode?> {
                return arrayOfNulls(size)
            }
        }
    }

}
