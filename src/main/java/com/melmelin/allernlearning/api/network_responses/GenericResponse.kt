package com.melmelin.allernlearning.api.network_responses

import com.google.gson.annotations.Expose

/**
 * Shared reply shape with a success flag, a message and error text.
 */
data class GenericResponse(
  @Expose
  val isSuccess: Boolean,
  @Expose
  val message: String,
  @Expose
  val error: String
)
