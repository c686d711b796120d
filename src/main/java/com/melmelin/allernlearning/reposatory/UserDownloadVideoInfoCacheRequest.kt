/*
 * Feeds the resource's custom local data into its result, completing the job with each emitted
 * value as data.
 */
package com.melmelin.allernlearning.reposatory

import com.melmelin.allernlearning.ui.DataState

class UserDownloadVideoInfoCacheRequest(private val resource: UserDownloadVideoInfoResource) {

    suspend fun invoke(){
        resource.result.addSource(resource.loadCustomData()){
            resource.onCompleteJob(DataState.data(data = it, response = null))
        }
    }
}
