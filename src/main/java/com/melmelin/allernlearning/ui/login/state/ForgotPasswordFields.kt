/*
 * Holds the mobile number typed on the forgot-password screen as a parcelable value and checks it,
 * returning an error message or "None".
 */
package com.melmelin.allernlearning.ui.login.state

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ForgotPasswordFields(
  var mobileNo: String? = null
):Parcelable{

  /**
   * Only emptiness is checked, so any non-empty text, such as "abc", passes.
   */
  fun isValid(): String {
    return if (mobileNo.isNullOrEmpty()) {
      ForgotPasswordError.mustFillAllFields()
    } else {
      ForgotPasswordError.none()
    }
  }

  override fun toString(): String {
    return "LoginState(email=$mobileNo)"
  }

  class ForgotPasswordError() {
    companion object {
      fun mustFillAllFields() = "Please enter a valid mobile no."

      fun none() = "None"

    }
  }
}
