/*
 * Wraps a single freeCourse label string. Gson serializes it through @Expose, and it can also be
 * copied through an Android Parcel.
 */
package com.melmelin.allernlearning.databases.allern.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class Labels(
    @Expose(serialize = true, deserialize = true)
    var freeCourse: String,
) : Parcelable {
    /**
     * freeCourse is non-nullable, so a null string in the Parcel throws a NullPointerException at
     * !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(freeCourse)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Labels> {
        override fun createFromParcel(parcel: Parcel): Labels {
            return Labels(parcel)
        }

        override fun newArray(size: Int): Array<Labels?> {
            return arrayOfNulls(size)
        }
    }
}
