/*
 * Holds a user's state for one downloaded content item and flattens it into an Android Parcel so
 * it can pass between components. writeToParcel writes the eleven fields in constructor order, and
 * CREATOR reads them back in the same sequence, so the two lists must change together. When Gson
 * skips fields without @Expose, it leaves out download state and the video resume position and
 * window.
 */
package com.melmelin.allernlearning.databases.allern.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class UserContentDownloadDetails(
    var contentDownloadState: Int,
    @Expose var contentId: Int,
    @Expose var contentName: String,
    var contentVidPlayResumePos: String,
    var contentVidPlayResumeWindow: Int,
    @Expose var courseId: String,
    @Expose var fileUrl: String,
    @Expose val subjectId: Int,
    @Expose val subjectName: String?,
    @Expose var userId: String,
    @Expose var isSync: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(contentDownloadState)
        parcel.writeInt(contentId)
        parcel.writeString(contentName)
        parcel.writeString(contentVidPlayResumePos)
        parcel.writeInt(contentVidPlayResumeWindow)
        parcel.writeString(courseId)
        parcel.writeString(fileUrl)
        parcel.writeInt(subjectId)
        parcel.writeString(subjectName)
        parcel.writeString(userId)
        parcel.writeInt(isSync)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserContentDownloadDetails> {
        override fun createFromParcel(parcel: Parcel): UserContentDownloadDetails {
            // Reads must match the write order exactly. subjectName is the only string read as
            // nullable; any other null string throws at its !!.
            return UserContentDownloadDetails(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<UserContentDownloadDetails?> {
            return arrayOfNulls(size)
        }
    }
}
