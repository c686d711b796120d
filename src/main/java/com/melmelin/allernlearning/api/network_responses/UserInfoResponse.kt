/*
 * Gson reply model pairing a success flag with the user entity it returns.
 */
package com.melmelin.allernlearning.api.network_responses

import com.google.gson.annotations.Expose
import com.melmelin.allernlearning.databases.allern.entity.User

data class UserInfoResponse(
    @Expose
    val isSuccess: Boolean,
    @Expose
    val user: User
)
