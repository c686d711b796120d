/*
 * Holds registration form input and checks it: isValidForRegistration returns a message string
 * rather than a boolean, with the none() marker meaning valid.
 */
package com.melmelin.allernlearning.ui.login.state

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RegistrationFields(
    var registration_username: String? = null,
    var registration_password: String? = null,
    var registration_mobile: String? = null
) : Parcelable {
    class RegistrationError {
        companion object {
            fun none() = "None"
            fun mustFillAllFields() = "All the fields are required."
        }
    }

    fun isValidForRegistration(): String {
        // Any null or empty field fails, e.g. username "a", password "" and mobile "1" gives
        // mustFillAllFields; whitespace-only values pass.
        if (registration_username.isNullOrEmpty()
            || registration_password.isNullOrEmpty()
            || registration_mobile.isNullOrEmpty()
        ) {
            return RegistrationError.mustFillAllFields()
        }
        return RegistrationError.none()
    }
}
