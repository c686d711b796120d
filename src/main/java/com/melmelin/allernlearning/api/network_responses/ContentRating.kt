/*
 * Holds the like, dislike and view counts for content.
 */
package com.melmelin.allernlearning.api.network_responses

import com.google.gson.annotations.Expose

data class ContentRating(
    @Expose val disLikeCount: Int,
    @Expose val likeCount: Int,
    @Expose val viewCount: Int
)
