/*
 * Carries one record of content use, with its timing, rating, and user and activity identifiers,
 * for Gson to serialize through its @Expose fields.
 */
package com.melmelin.allernlearning.api.network_responses

import com.google.gson.annotations.Expose

data class SendContentUse(
    @Expose
    val accessDateTime: String,
    @Expose
    val accessDuration: Int,
    @Expose
    val contentId: Int,
    @Expose
    val contentTypeCode: String,
    @Expose
    val courseId: String,
    @Expose
    val rating: Int,
    @Expose
    val userActivityId: String,
    @Expose
    val userActivitySummaryId: String,
    @Expose
    val userId: String
)
