/*
 * Carries a mode flag, an optional list of paid courses and a selected position across an Android
 * Parcel. writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that
 * same order. The list is stored as a presence flag, then a count, then each element through
 * CustomCourseList's own writeToParcel and CREATOR.
 */
package com.melmelin.allernlearning.databases.product.entity

import android.os.Parcel
import android.os.Parcelable

data class Courses (var mode: Boolean, var paidCourses: List<CustomCourseList>?, var selectedCoursePosition: Int) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Courses> = object : Parcelable.Creator<Courses> {
            override fun createFromParcel(parcel: Parcel) : Courses {
                // The Boolean is stored as 1 or 0, and any nonzero int reads back as true.
                val mode = parcel.readInt() != 0
                // For two courses the parcel holds 1, 2 and then both elements. A flag of 0 gives
                // null, not an empty list.
                val paidCourses =
                    if (parcel.readInt() != 0) parcel.readInt().let { size ->
                        ArrayList<CustomCourseList>(size).apply {
                            var remaining = size
                            // Reads exactly size elements, and each one consumes its own fields
                            // from the parcel in turn.
                            while (remaining != 0) {
                                add(CustomCourseList.CREATOR.createFromParcel(parcel))
                                remaining -= 1
                            }
                        }
                    } else {
                        null
                    }

                val selectedCoursePosition = parcel.readInt()

                return Courses(mode, paidCourses, selectedCoursePosition)
            }

            override fun newArray(size: Int): Array<Courses?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This write order must match the read order in createFromParcel, or every later field is
        // misread.
        dest.writeInt(if (mode) 1 else 0)
        if(paidCourses != null) {
            dest.writeInt(1)
            dest.writeInt(paidCourses!!.size)
            paidCourses!!.forEach { it.writeToParcel(dest, 0) }
        }
        else{
            dest.writeInt(0)
        }
        dest.writeInt(selectedCoursePosition)
    }

}
