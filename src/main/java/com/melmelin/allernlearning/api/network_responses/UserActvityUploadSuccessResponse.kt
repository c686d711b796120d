/*
 * Gson reply model for an activity upload, holding a success flag, a message and the returned
 * content items.
 */
package com.melmelin.allernlearning.api.network_responses

import com.google.gson.annotations.Expose

data class UserActvityUploadSuccessResponse(
    @Expose
    val contentData: List<ContentData>,
    @Expose
    val isSuccess: Boolean,
    @Expose
    val message: String
)
