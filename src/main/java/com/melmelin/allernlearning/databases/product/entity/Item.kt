/*
 * Describes one entry of course content with its completion, view and download state, and makes it
 * Parcelable so it can be passed between Android components. writeToParcel writes the fields in
 * declaration order and stores each boolean as 1 or 0. CREATOR rebuilds an Item by reading the
 * same sequence back.
 */
package com.melmelin.allernlearning.databases.product.entity

import android.os.Parcel
import android.os.Parcelable

data class Item (
    var text: String,
    var secondText: String,
    var completedStatus : Boolean,
    var isContent: Boolean,
    var contentID: Int,
    var contentCount: Int,
    var totalViewCount: Int,
    var downloadedStatus: Boolean,
    var downLoadedFileSize:Long,
    var courseId:String,
    var pdfUrl : String?,
    val contentTypeCode:String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Item> {

        override fun createFromParcel(parcel: Parcel): Item {
            // Reads must match the write order exactly, and any nonzero int becomes true. Every
            // string except pdfUrl is asserted non-null, so a null in any of the others throws
            // here.
            return Item(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(secondText)
        parcel.writeInt(if (completedStatus) 1 else 0)
        parcel.writeInt(if (isContent) 1 else 0)
        parcel.writeInt(contentID)
        parcel.writeInt(contentCount)
        parcel.writeInt(totalViewCount)
        parcel.writeInt(if (downloadedStatus) 1 else 0)
        // The file size is written as a long, so the read side must use readLong rather than
        // readInt.
        parcel.writeLong(downLoadedFileSize)
        parcel.writeString(courseId)
        parcel.writeString(pdfUrl)
        parcel.writeString(contentTypeCode)

    }
}
