/*
 * Callback that hands a received one-time password to its listener.
 */
package com.melmelin.allernlearning.ui.login

interface OTPInteraction {
    fun onOtpReceived(otp: String)
}
