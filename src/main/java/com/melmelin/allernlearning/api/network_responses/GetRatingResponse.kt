package com.melmelin.allernlearning.api.network_responses

import com.google.gson.annotations.Expose

/**
 * Wraps one ContentRating together with a success flag, parsed by Gson.
 */
data class GetRatingResponse(
    @Expose
    val contentRating: ContentRating,
    @Expose
    val isSuccess: Boolean
)
