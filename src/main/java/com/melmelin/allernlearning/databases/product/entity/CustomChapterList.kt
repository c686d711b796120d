/*
 * Holds one chapter or level's progress: content counts, a percentage, the course id, a display
 * name and optional parent, level and sequence numbers, and moves it across an Android Parcel.
 * writeToParcel writes three ints, then two strings, then each nullable int as a presence flag
 * followed by its value. CREATOR reads everything back in that exact order, so the two methods
 * must change together.
 */
package com.melmelin.allernlearning.databases.product.entity

import android.os.Parcel
import android.os.Parcelable

 data  class CustomChapterList (
        var totalContentCount: Int,
        var contentAccessCount: Int,
        var percentAccess: Int,
        var courseId: String?,
        var levelDisplayName: String?,
        var parentLevelId: Int?,
        var levelId: Int?,
        var seqNo: Int?,

        ): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomChapterList> = object : Parcelable.Creator<CustomChapterList> {
            override fun createFromParcel(parcel: Parcel): CustomChapterList {
                return CustomChapterList(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<CustomChapterList?> {
                return arrayOfNulls(size)
            }
        }
    }

     /**
      * The no-arg defaults set the nullable ids to 0 rather than null, so they are parceled with
      * flag 1 and read back as 0.
      */
     constructor() : this(0, 0, 0, "", "", 0, 0, 0)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, so courseId and levelDisplayName need no presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(totalContentCount)
        dest.writeInt(contentAccessCount)
        dest.writeInt(percentAccess)
        dest.writeString(courseId)
        dest.writeString(levelDisplayName)
        // Writes 1 and then the value, or a lone 0 when null, matching the conditional read in
        // CREATOR.
        parentLevelId?.let { dest.writeInt(1)
            dest.writeInt(it) } ?: run {
            dest.writeInt(0)
        }
        levelId?.let { dest.writeInt(1)
            dest.writeInt(it) } ?: run {
            dest.writeInt(0)
        }
        seqNo?.let { dest.writeInt(1)
            dest.writeInt(it) } ?: run {
            dest.writeInt(0)
        }

    }
}
