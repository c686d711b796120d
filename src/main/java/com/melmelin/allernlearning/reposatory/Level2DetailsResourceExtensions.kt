/*
 * Attaches the resource's custom data to result, completing with each emitted state.
 */
package com.melmelin.allernlearning.reposatory

import com.melmelin.allernlearning.ui.DataState

suspend fun Level2DetailsResource.addCachedResultSource() {

    result.addSource(loadCustomData()) {
        onCompleteJob(DataState.data(it, null))
    }
}
