/*
 * The getCourseDetails response, carrying an access date, an AddUpd and a Del.
 */
package com.melmelin.allernlearning.api.network_responses

import com.google.gson.annotations.Expose

data class CourseStructure(
    @Expose val accessDate: String,
    @Expose val addUpd: AddUpd,
    @Expose val del: Del)
