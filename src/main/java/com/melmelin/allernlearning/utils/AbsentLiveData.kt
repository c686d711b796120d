/*
 * Gives callers a LiveData whose value becomes null once the main thread runs the post.
 */
package com.melmelin.allernlearning.utils

import androidx.lifecycle.LiveData

/** A LiveData that holds null. */
class AbsentLiveData<T : Any?> private constructor() : LiveData<T>() {
    init {
        postValue(null)
    }

    companion object {
        fun <T> create(): LiveData<T> = AbsentLiveData()
    }
}
