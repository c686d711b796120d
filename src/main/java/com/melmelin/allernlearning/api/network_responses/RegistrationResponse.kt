package com.melmelin.allernlearning.api.network_responses

import com.google.gson.annotations.Expose

/**
 * Registration reply with a success flag, a message and the returned userId.
 */
data class RegistrationResponse(
    @Expose
    val isSuccess: Boolean,
    @Expose
    val message: String,
    @Expose
    val userId: String,
)
