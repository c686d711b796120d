/*
 * Passes one subject or level entry of a course, with its progress counts, ids, image path,
 * sequence number and end date, through an Android Parcel. writeToParcel writes the fields in
 * declaration order, and CREATOR.createFromParcel reads them back in the same order. This class
 * has no Parcel constructor, so its read order exists only in CREATOR.
 */
package com.melmelin.allernlearning.databases.product.entity

import android.os.Parcel
import android.os.Parcelable

data class CustomSubjectList(
    var totalContentCount: Int,
    var contentAccessCount: Int,
    var percentAccess: Int?,
    var courseId: String?,
    var levelDisplayName: String?,
    var parentLevelId : Int?,
    var levelId: Int?,
    var imagePath: String?,
    var sequenceNo:Int?,
    var endDate:String?): Parcelable {
    /**
     * Defaults give zeros and empty strings, so no nullable field starts out null.
     */
    constructor() : this(0,0,0,"","",0,0,"",0,"")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalContentCount)
        parcel.writeInt(contentAccessCount)
        // Nullable values are preceded by a 1/0 presence flag
        percentAccess?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?:parcel.writeInt(0)
        // Nullable strings need no flag, because Parcel writes and reads a null string as null.
        parcel.writeString(courseId)
        parcel.writeString(levelDisplayName)

        // parentLevelId 5 writes 1 then 5. A null writes only 0, which reads back as null.
        parentLevelId?.let{
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?:parcel.writeInt(0)
        levelId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?:parcel.writeInt(0)
        parcel.writeString(imagePath)

        sequenceNo?.let{
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?:parcel.writeInt(0)

        parcel.writeString(endDate)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomSubjectList> {
        override fun createFromParcel(parcel: Parcel): CustomSubjectList {
            // Arguments run top to bottom in write order. For each nullable Int, the flag is read
            // first and the value is read only if the flag is nonzero.
            return CustomSubjectList(
                parcel.readInt(),
                parcel.readInt(),
                if(parcel.readInt() !=0 ) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() !=0 ) parcel.readInt() else null,
                if(parcel.readInt() !=0 ) parcel.readInt() else null,
                parcel.readString(),
                if(parcel.readInt() !=0 ) parcel.readInt() else null,
                parcel.readString()
            )
        }

        /**
         * The array has the given size and starts with every element null.
         */
        override fun newArray(size: Int): Array<CustomSubjectList?> {
            return arrayOfNulls(size)
        }
    }

}
