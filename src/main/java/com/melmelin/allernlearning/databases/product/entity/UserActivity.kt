package com.melmelin.allernlearning.databases.product.entity

/**
 * One access of a content. The first seven fields are the stored columns; summeryId, rating and
 * contentTypeCode only travel with the object to the upload.
 */
data class UserActivity(
    var userActivityId: String,
    var userId: String,
    var courseId: String,
    var contentId: Int,
    var accessDateTime: String,
    var accessDuration: String,
    var IsSync: Int,
    var summeryId: String,
    var rating: String,
    var contentTypeCode: String
)
