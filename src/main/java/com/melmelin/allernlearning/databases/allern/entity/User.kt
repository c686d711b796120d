/*
 * Holds a user's account fields for Gson through @Expose and copies them one by one through an
 * Android Parcel. The Parcel constructor and writeToParcel must keep the same order and types,
 * because values are read back by position.
 */
package com.melmelin.allernlearning.databases.allern.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class User(
    @Expose(serialize = true, deserialize = true)
    val userId: String,
    @Expose(serialize = true, deserialize = true)
    val buId: Int,
    @Expose(serialize = true, deserialize = true)
    val isActive: Boolean,
    @Expose(serialize = true, deserialize = true)
    val isDeleted: Boolean,
    @Expose(serialize = true, deserialize = true)
    var password: String,
    @Expose(serialize = true, deserialize = true)
    var primaryPhoneNumber: String,
    @Expose(serialize = true, deserialize = true)
    val statusCode: Int,
    @Expose(serialize = true, deserialize = true)
    var firstName: String,
) : Parcelable {
    /**
     * Booleans come back from Ints, and any non-zero value becomes true. A null string in any
     * String slot throws a NullPointerException at !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
    ) {
    }

    /**
     * Writes in declaration order and stores each Boolean as 1 for true or 0 for false, the
     * encoding the Parcel constructor expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeInt(buId)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeString(password)
        parcel.writeString(primaryPhoneNumber)
        parcel.writeInt(statusCode)
        parcel.writeString(firstName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses CREATOR to rebuild a User or an empty array of them from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
