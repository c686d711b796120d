/*
 * Holds the three passwords typed into a change-password form, checks them, and lets Android carry
 * them across a Parcel. isValidForChangePassword returns one of the ChangePasswordError message
 * strings, with "None" meaning every check passed. writeToParcel and createFromParcel must keep
 * the same field order: current, new, confirm.
 */
package com.melmelin.allernlearning.ui.dashboard.state

import android.os.Parcel
import android.os.Parcelable

data class ChangePasswordFields(var currentPassword:String? = null, var newPassword:String? = null, var confirmPassword: String? = null): Parcelable {

    fun isValidForChangePassword():String{
        // Null and empty both count as unfilled, and the match check runs only when all three are
        // set.
        if (!currentPassword.isNullOrEmpty() && !newPassword.isNullOrEmpty() && !confirmPassword.isNullOrEmpty()){
            // ignoreCase is false, so "Abc" against "abc" returns the mismatch message.
            if (newPassword.equals(confirmPassword, false)) return ChangePasswordError.none()
            else return ChangePasswordError.passwordsDoNotMatch()
        }
        else return ChangePasswordError.mustFillAllFields()

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentPassword)
        parcel.writeString(newPassword)
        parcel.writeString(confirmPassword)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangePasswordFields> {
        override fun createFromParcel(parcel: Parcel): ChangePasswordFields {
            return ChangePasswordFields(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChangePasswordFields?> {
            return arrayOfNulls(size)
        }
    }


    class ChangePasswordError{
        companion object{
            fun none() = "None"
            fun mustFillAllFields() = "All the fields are required."
            fun passwordsDoNotMatch() = "Confirm and New passwords do not match."
        }
    }


}
