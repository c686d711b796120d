/*
 * Carries two integer lists, courseContents and courseLevels, read and written by Gson.
 */
package com.melmelin.allernlearning.api.network_responses

import com.google.gson.annotations.Expose

data class Del(
  @Expose
  val courseContents: List<Int>,
  @Expose
  val courseLevels: List<Int>,
)
