package com.melmelin.allernlearning.reposatory

import com.melmelin.allernlearning.ui.DataState

import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.withContext

internal class LevelDetailsCacheRequest(private val owner:LevelDetailsResource ) {

    /**
     * Lets callers run the request by calling it, as request().
     */
    suspend operator fun invoke() {
        owner.apply {


            // addSource must run on the main thread.
            withContext( Main) {
                // publish the custom data as the job's result

                result.addSource(loadCustomData()) {
                    onCompleteJob(DataState.data(it, null))
                }
            }
        }
    }
}
