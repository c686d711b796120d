/*
 * Passes a course summary, with its progress counts, display flags and nested subject list,
 * through an Android Parcel. writeToParcel writes the fields in declaration order and writes
 * Booleans as 1 or 0. The Parcel constructor reads them back in exactly that order. Each subject
 * is written by CustomSubjectList's writeToParcel and read by its CREATOR, so the two classes'
 * formats must stay in step.
 */
package com.melmelin.allernlearning.databases.product.entity

import android.os.Parcel
import android.os.Parcelable

data class CustomCourseList(

    var totalContentCount: Int,
    var contentAccessCount: Int,
    var percentAccess: Int?,
    var courseDBPath: String?,
    var courseId: String?,
    var courseName: String?,
    var userId: String?,
    var subjectList: List<CustomSubjectList>?,
    var isSelectedCourse:Boolean,
    var showBorder:Boolean,
    var borderColor: String,
    var bgImage: String,
    var isFreeCourse: Boolean,
    var isFreeCourseCollectionTile : Boolean
    ) : Parcelable {
    /**
     * Defaults give zero counts and percent, empty strings, an empty (not null) subject list and
     * all flags false.
     */
    constructor() : this(0,0,0, "","","","", ArrayList(),
        isSelectedCourse = false,
        showBorder = false,
        "",
        "",
        false,
        false
        )



    /**
     * Reads in the same order that writeToParcel writes, so moving a field on one side only would
     * shift every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),

        if(parcel.readInt()!=0){
            // A size of 3 reads three subjects in turn. An empty list writes 1 then 0 and comes
            // back empty. A null list writes only 0 and comes back null.
            val list = ArrayList<CustomSubjectList>()
            var size = parcel.readInt()
            while (size != 0) {
                list.add(CustomSubjectList.CREATOR.createFromParcel(parcel))
                size--
            }
            list
        }else null,

        if (parcel.readInt() != 0) true else false,
        if (parcel.readInt() != 0)true else false,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) true else false,
        if (parcel.readInt() != 0) true else false,

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalContentCount)
        parcel.writeInt(contentAccessCount)
        // Nullable values are preceded by a 1/0 presence flag
        percentAccess?.let{
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?:parcel.writeInt(0)

        parcel.writeString(courseDBPath)
        parcel.writeString(courseId)
        parcel.writeString(courseName)
        parcel.writeString(userId)
        subjectList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)

            it.forEach {
                // Each subject appends its fields at this point in the Parcel, and they are read
                // back at the same point.
                it.writeToParcel(parcel,0)
            }

        }?:parcel.writeInt(0)

        parcel.writeInt(if (isSelectedCourse) 1 else 0)
        parcel.writeInt(if (showBorder) 1 else 0)
        parcel.writeString(borderColor)
        parcel.writeString(bgImage)
        parcel.writeInt(if (isFreeCourse) 1 else 0)
        parcel.writeInt(if (isFreeCourseCollectionTile) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Being named CREATOR, it is exposed as the static CREATOR field that Android looks up on a
     * Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<CustomCourseList> {
        override fun createFromParcel(parcel: Parcel): CustomCourseList {
            return CustomCourseList(parcel)
        }

        override fun newArray(size: Int): Array<CustomCourseList?> {
            return arrayOfNulls(size)
        }
    }
}
