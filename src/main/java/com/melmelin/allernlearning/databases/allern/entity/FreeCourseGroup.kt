/*
 * Gson-exposed data holder that ties a publisher id and name and a user id to an optional course
 * list.
 */
package com.melmelin.allernlearning.databases.allern.entity

import com.google.gson.annotations.Expose

data class FreeCourseGroup(
    @Expose var publisherId: Int,
    @Expose var publisherName: String,
    @Expose var userId: String,
    @Expose var courseList: List<Course>? = null
) {
    constructor() : this(0, "", "")
}
