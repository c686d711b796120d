/*
 * Records a user's download count on one device, with an optional download limit, and carries it
 * through an Android Parcel. writeToParcel and CREATOR.createFromParcel use the same five-field
 * order. Only count, deviceId and deviceName have @Expose.
 */
package com.melmelin.allernlearning.databases.allern.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class UserContentDownloadSummery(
    @Expose var count: Int,
    @Expose val deviceId: String,
    @Expose val deviceName: String,
    var userId: String,
    var downloadLimit: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeString(deviceId)
        parcel.writeString(deviceName)
        parcel.writeString(userId)
        parcel.writeString(downloadLimit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserContentDownloadSummery> {
        override fun createFromParcel(parcel: Parcel): UserContentDownloadSummery {
            // downloadLimit is the only string read as nullable; a null deviceId, deviceName or
            // userId throws at its !!.
            return UserContentDownloadSummery(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserContentDownloadSummery?> {
            return arrayOfNulls(size)
        }
    }
}
