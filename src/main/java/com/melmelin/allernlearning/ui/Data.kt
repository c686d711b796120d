/*
 * Pairs an optional data event with an optional response event.
 */
package com.melmelin.allernlearning.ui

data class Data<T>
(
        val data: Event<T>?,

        val response: Event<Response>?
)
