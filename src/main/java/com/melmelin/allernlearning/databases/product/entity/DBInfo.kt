/*
 * Holds a pair of strings, a name and a value, and makes it Parcelable. writeToParcel writes both
 * strings and CREATOR reads them back in the same order.
 */
package com.melmelin.allernlearning.databases.product.entity

import android.os.Parcel
import android.os.Parcelable

data class DBInfo(
    var inforName: String,
    var infoValue : String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DBInfo> {
        override fun createFromParcel(parcel: Parcel): DBInfo {
            // Reads must follow the write order; a null string read here throws.
            return DBInfo(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DBInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inforName)
        parcel.writeString(infoValue)
    }

}
