/*
 * Feeds the owner's loaded scan data into the owner's result and completes the owner's job on each
 * emission. Each emission becomes either an error or data.
 */
package com.melmelin.allernlearning.reposatory

import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.api.network_responses.ServiceTypes
import com.melmelin.allernlearning.ui.DataState
import com.melmelin.allernlearning.ui.Response
import com.melmelin.allernlearning.ui.ResponseType
import com.melmelin.allernlearning.utils.Utility

/**
 * Observes the scan result data; reports an error when there is no scan detail
 * and no network connection, otherwise publishes the loaded state.
 */
class ScanResultCacheRequest(private val owner: ScanDetailDownloadAwareResource) {

    suspend fun run() {
        owner.result.addSource(owner.loadCustomData()) {
            // The check is an error only when both conditions hold: a null scanDetailResponse with
            // a connection, or any non-null one, is published as data.
            if (it.scanDetailResponse == null && !Utility.isNetworkConnectionAvailable(
                    owner.repository.sessionManager.application
                )
            ) {
                // The dialog error carries the localized no-internet message and is tagged as a
                // scan-detail service response.
                owner.onCompleteJob(
                    DataState.error(
                        Response(
                            owner.repository.sessionManager.application.getString(
                                R.string.al_msg_internet_not_available
                            ),
                            ResponseType.Dialog,
                            ServiceTypes.SCAN_DETAIL
                        )
                    )
                )
            } else {
                owner.onCompleteJob(
                    DataState.data(
                        data = it,
                        response = null
                    )
                )
            }
        }
    }
}
