package com.melmelin.allernlearning.databases.product.entity

/**
 * One row per content and user in the course database: how often it was opened and its rating.
 */
data class UserActivitySummary(
    var userActivitySummaryId: String,
    var userId: String,
    var courseId: String,
    var contentId: Int,
    var contentTypeCode: String,
    var accessCount: Int,
    var totalAccessDuration: String,
    var firstAccessDuration: String,
    var lastAccessDuration: String,
    var IsSync: Int,
    var contentStatus: Int,
    var rating: String,
    var isRatingSync: Int
)
