/*
 * Wraps the list of ticker message strings that Gson reads from a response.
 */
package com.melmelin.allernlearning.api.network_responses

import com.google.gson.annotations.Expose

data class TickerMessageResponse(
    @Expose
    val tickerMessage: List<String>
)
