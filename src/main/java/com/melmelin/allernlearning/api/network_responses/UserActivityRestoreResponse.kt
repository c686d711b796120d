/*
 * Holds restored content activity entries plus a success flag, last date and message, as parsed by
 * Gson.
 */
package com.melmelin.allernlearning.api.network_responses

import com.google.gson.annotations.Expose

data class UserActivityRestoreResponse(
    @Expose
    val contentActivityData: List<ContentData>,
    @Expose
    val isSuccess: Boolean,
    @Expose
    val lastDate: String,
    @Expose
    val message: String
)
