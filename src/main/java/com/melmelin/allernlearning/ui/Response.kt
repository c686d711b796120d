/*
 * Value types for request outcomes: a loading flag, an error wrapping a Response, and a message
 * with its display kind and ServiceTypes value.
 */
package com.melmelin.allernlearning.ui

import com.melmelin.allernlearning.api.network_responses.ServiceTypes

data class Loading(val isLoading: Boolean)

data class StateError(val response: Response)

data class Response(val message: String?, val responseType: ResponseType, val serviceTypes: ServiceTypes)

sealed class ResponseType {
    object Toast : ResponseType()
    object SBACKBAR : ResponseType()
    object Dialog : ResponseType()
    object None : ResponseType()
}
