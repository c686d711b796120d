/*
 * Wires the resource's cache LiveData into its result, completing the job with each cached view
 * state as data and no response.
 */
package com.melmelin.allernlearning.reposatory

import com.melmelin.allernlearning.ui.DataState

internal class AppConfigDataCacheRequest(private val resource: AppConfigDataResource) {

    fun addCacheSource(){
        resource.result.addSource(resource.loadFromCache()) { viewState ->
            resource.onCompleteJob(DataState.data(data = viewState, response = null))
        }
    }
}
