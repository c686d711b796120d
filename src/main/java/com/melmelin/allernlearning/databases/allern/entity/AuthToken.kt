/*
 * Room row holding an auth token keyed by account id. Gson maps token from the JSON name "token",
 * and the class is passed between Android components as a Parcelable through hand-written write
 * and read methods that must keep the same field order.
 */
package com.melmelin.allernlearning.databases.allern.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melmelin.allernlearning.databases.allern.DbContract

@Entity(tableName = DbContract.AuthTokenEntry.TABLE_NAME)
 data class AuthToken (
    @ColumnInfo(name = DbContract.AuthTokenEntry.COLUMN_USER_ID) @PrimaryKey(autoGenerate = false) var account_id: Int? = -1,

    @Expose
    @SerializedName("token")
    @ColumnInfo(name = DbContract.AuthTokenEntry.COLUMN_TOKEN) var token: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag marks whether account_id is present
        val accountId = account_id
        // With account_id 7 the parcel gets 1 then 7, and with null it gets only 0.
        // createFromParcel reads this flag first to know whether an int follows before the token
        // string.
        if (accountId != null) {
            parcel.writeInt(1)
            parcel.writeInt(accountId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(token)
    }

    companion object CREATOR : Parcelable.Creator<AuthToken> {
        override fun createFromParcel(parcel: Parcel): AuthToken {
            return AuthToken(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString())
        }

        override fun newArray(size: Int): Array<AuthToken?> {
            return arrayOfNulls(size)
        }
    }


}
