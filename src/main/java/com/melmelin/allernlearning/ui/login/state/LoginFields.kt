/*
 * Holds the login form's mobile number and password as a parcelable value and checks that both are
 * filled, returning an error message or "None".
 */
package com.melmelin.allernlearning.ui.login.state

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LoginFields(
  var login_email: String? = null,
  var login_password: String? = null
):Parcelable{

  /**
   * Only null or empty values fail, so a password of a single space counts as filled.
   */
  fun isValidForLogin(): String {
    return if (login_email.isNullOrEmpty() || login_password.isNullOrEmpty()) {
      LoginError.mustFillAllFields()
    } else {
      LoginError.none()
    }
  }

  override fun toString(): String {
    return "LoginState(email=$login_email, password=$login_password)"
  }

  class LoginError() {
    companion object {
      fun mustFillAllFields() = "To Login you need an mobile no and password."

      fun none() = "None"

    }
  }
}
