/*
 * Holds the details returned for a scanned item and lets them travel between Android components as
 * a Parcelable. Gson fills the @Expose fields from the network response. isDownloaded has no
 * @Expose, so Gson skips it whenever it is set to honor only exposed fields, and as a var it can
 * be changed locally. writeToParcel flattens the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.melmelin.allernlearning.api.network_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class ScanDetailResponse(
    @Expose
    val authRequired: Boolean,
    @Expose
    val contentName: String,
    @Expose
    val contentType: String,
    @Expose
    val courseId: String,
    @Expose
    val courseName: String,
    @Expose
    val fileURL: String?,
    @Expose
    val isSuccess: Boolean,
    @Expose
    val subjectId: String,
    @Expose
    val subjectName: String,
    @Expose
    val trackingId: Int?,
    @Expose
    val isFreeCourse: Boolean,
    var isDownloaded: Boolean,
    @Expose
    val pdfURL: String?
): Parcelable {
    /**
     * Reads mirror writeToParcel field for field, so any reordering on one side must be matched on
     * the other. Booleans come back as nonzero ints, trackingId reads its presence flag first, and
     * !! makes a null non-optional string throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (authRequired) 1 else 0)
        parcel.writeString(contentName)
        parcel.writeString(contentType)
        parcel.writeString(courseId)
        parcel.writeString(courseName)
        parcel.writeString(fileURL)
        parcel.writeInt(if (isSuccess) 1 else 0)
        parcel.writeString(subjectId)
        parcel.writeString(subjectName)
        // Presence flag followed by the value when trackingId is set
        if (trackingId != null) {
            parcel.writeInt(1)
            parcel.writeInt(trackingId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isFreeCourse) 1 else 0)
        parcel.writeInt(if (isDownloaded) 1 else 0)
        parcel.writeString(pdfURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScanDetailResponse> {
        override fun createFromParcel(parcel: Parcel): ScanDetailResponse {
            return ScanDetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<ScanDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
