/*
 * Sorts every Retrofit outcome into one of three subclasses. A thrown error or a non-2xx status
 * becomes ApiErrorResponse, marked for display. A 2xx with a body becomes ApiSuccessResponse, and
 * a 2xx with no body or status 204 becomes ApiEmptyResponse.
 */
package com.melmelin.allernlearning.utils

import retrofit2.Response

/** A Retrofit answer as the repositories handle it: success with a body, an error, or empty. */
sealed class GenericApiResponse<T> {

    companion object {
        fun <T> create(error: Throwable): ApiErrorResponse<T> =
            ApiErrorResponse(error.message ?: "unknown error", true)

        fun <T> create(response: Response<T>): GenericApiResponse<T> {
            if (response.isSuccessful) {
                val body = response.body()
                return if (body == null || response.code() == 204) ApiEmptyResponse() else ApiSuccessResponse(body)
            }
            // An empty or missing error body falls back to the HTTP status message.
            val msg = response.errorBody()?.string()
            return ApiErrorResponse(if (msg.isNullOrEmpty()) response.message() else msg, true)
        }
    }
}

class ApiEmptyResponse<T> : GenericApiResponse<T>()

data class ApiSuccessResponse<T>(val body: T) : GenericApiResponse<T>()

data class ApiErrorResponse<T>(val errorMessage: String?, val displayMessage: Boolean) : GenericApiResponse<T>()
