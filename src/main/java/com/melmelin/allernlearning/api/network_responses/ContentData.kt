/*
 * Records one user's activity on one piece of content: access count, first, last and total
 * durations, rating and access time. As with the other response classes, @Expose only matters when
 * Gson is built with excludeFieldsWithoutExposeAnnotation.
 */
package com.melmelin.allernlearning.api.network_responses

import com.google.gson.annotations.Expose

data class ContentData( @Expose val accessCount : Int,
                        @Expose val contentId : Int,
                        @Expose val contentTypeCode : String,
                        @Expose val courseId : String,
                        @Expose val firstAccessDuration : Int,
                        @Expose val lastAccessDuration : Int,
                        @Expose val totalAccessDuration : Int,
                        @Expose val userActivitySummaryId : String,
                        @Expose val userId : String,
                        @Expose val userActivityId: String,
                        @Expose val rating: Int,
                        @Expose val accessDuration:Int,
                        @Expose val accessDateTime:String)
