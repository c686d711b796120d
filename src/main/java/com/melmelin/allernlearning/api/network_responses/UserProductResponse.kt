/*
 * Gson reply model for a user's products: paid courses, grouped free courses, a success flag, a
 * message and the user id they belong to.
 */
package com.melmelin.allernlearning.api.network_responses

import com.google.gson.annotations.Expose
import com.melmelin.allernlearning.databases.allern.entity.Course
import com.melmelin.allernlearning.databases.allern.entity.FreeCourseGroup

data class UserProductResponse(
    @Expose
    val courseList: List<Course>,
    @Expose
    val freeCourseList: List<FreeCourseGroup>,
    @Expose
    val isSuccess: Boolean,
    @Expose
    val message: String,
    @Expose
    val userId: String
)
