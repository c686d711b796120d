/*
 * Receives the SMS Retriever broadcast, finds a four-digit code in the message text and passes it
 * to the OTPInteraction registered through setListener. The listener must be set before the
 * broadcast arrives, because a code found while no listener is set is dropped.
 */
package com.melmelin.allernlearning.ui.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Matcher
import java.util.regex.Pattern

class SMSBroadcastReceiver : BroadcastReceiver() {

    private var listener: OTPInteraction? = null

    fun setListener(otpInteraction: OTPInteraction) {
        this.listener = otpInteraction
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            // A broadcast with no extras has nothing to read, so it is ignored.
            val extras = intent.extras ?: return
            val status: Status = extras.get(SmsRetriever.EXTRA_STATUS) as Status

            if (status.statusCode == CommonStatusCodes.SUCCESS) {
                val message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                // The first 4-digit number in the SMS is taken as the OTP
                val pattern: Pattern = Pattern.compile("\\d{4}")
                val matcher: Matcher = pattern.matcher(message)
                // For the message "Your code is 123456", find() returns "1234", the first four
                // digits of the longer run of digits.
                if (matcher.find()) {
                    listener?.onOtpReceived(matcher.group(0))
                }
            }
        }
    }
}
