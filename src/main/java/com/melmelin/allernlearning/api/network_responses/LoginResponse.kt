package com.melmelin.allernlearning.api.network_responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Carries the token from a login reply; toString is written by hand because this is not a data
 * class.
 */
class LoginResponse(
    @SerializedName("token")
    @Expose
    var token: String) {
    override fun toString(): String {
        return "LoginResponse(token='$token')"
    }
}
