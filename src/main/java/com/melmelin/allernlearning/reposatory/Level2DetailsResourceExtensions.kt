package com.melmelin.allernlearning.reposatory

import com.melmelin.allernlearning.ui.DataState

/**
 * Must run on the main thread, because addSource requires it.
 */
suspend fun Level2DetailsResource.addCachedResultSource() {

    val result = getResult()
    result.addSource(loadCustomData()) {
        onCompleteJob(DataState.data(it, null))
    }
}
