/*
 * Carries a mode flag and an optional list of CustomSubjectList items across a Parcel. The flag is
 * written as an int, then a presence marker, then the count and each item. Creator reads this same
 * layout back and rebuilds each item through CustomSubjectList.CREATOR.
 */
package com.melmelin.allernlearning.databases.product.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class Subjects(
        var mode: Boolean,
        var subjectList: List<CustomSubjectList>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (mode) 1 else 0)
        val list = subjectList
        if (list != null){
            // A marker of 1 means a list follows, so an empty list is written as 1 then size 0. It
            // reads back as an empty list, not null.
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, 0)
            }
        }else{
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Subjects> {
        override fun createFromParcel(parcel: Parcel): Subjects {
            val mode = parcel.readInt() != 0
            val list: ArrayList<CustomSubjectList>?
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                list = ArrayList(count)
                // Reads exactly count items, and each item consumes its own fields from the
                // parcel. Items come back in the order they were written.
                while (count != 0) {
                    list.add(CustomSubjectList.CREATOR.createFromParcel(parcel))
                    count--
                }
            } else {
                list = null
            }
            return Subjects(mode, list)
        }

        override fun newArray(size: Int): Array<Subjects?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subjects> = Creator()
    }
}
