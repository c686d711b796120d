package com.melmelin.allernlearning.api.network_responses

import com.google.gson.annotations.Expose

/**
 * Reply to an OTP request, with a success flag, a message and refOTP.
 */
data class GenerateOTPResponse(
    @Expose
    val isSuccess: Boolean,
    @Expose
    val message: String,
    @Expose
    val refOTP: String,
)
