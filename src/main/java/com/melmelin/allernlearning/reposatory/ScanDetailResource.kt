/*
 * Fetches scan details for a scanned code from the server with no local lookup or caching. It
 * turns the server's isSuccess flag into either a data state or an error shown as a dialog. Its
 * cache, local database and custom data hooks do nothing or return the absent LiveData, so
 * createCall and handleApiSuccessResponse do the work. The running job is registered under
 * "scanDetail", the same key used by ScanDetailDownloadAwareResource.
 */
package com.melmelin.allernlearning.reposatory

import androidx.lifecycle.LiveData

import com.melmelin.allernlearning.api.network_responses.ScanDetailResponse
import com.melmelin.allernlearning.api.network_responses.ServiceTypes
import com.melmelin.allernlearning.ui.DataState
import com.melmelin.allernlearning.ui.Response
import com.melmelin.allernlearning.ui.ResponseType
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardViewState
import com.melmelin.allernlearning.utils.AbsentLiveData
import com.melmelin.allernlearning.utils.ApiSuccessResponse
import com.melmelin.allernlearning.utils.GenericApiResponse

import kotlinx.coroutines.Job

/**
  Configure this API Resource to return the scan detail response
 * **/
class ScanDetailResource(private val repository: DashBoardRepository,
                         private val scanCode: String, private val scanType: String,
                         private val source: String,
                         isNetworkAvailable: Boolean, isNetworkRequest: Boolean,
                         shouldCancelIfNoInternet: Boolean, shouldLoadFromCache: Boolean): NetworkBoundResource<ScanDetailResponse, Any, DashBoardViewState>(
    isNetworkAvailable, isNetworkRequest, shouldCancelIfNoInternet, shouldLoadFromCache
) {
    override fun loadFromCache(): LiveData<DashBoardViewState> = AbsentLiveData.create()
    override suspend fun updateLocalDb(cacheObject: Any?) {}
    override suspend fun createCacheRequestAndReturn() {}

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<ScanDetailResponse>) {
        // Updated even when the body reports isSuccess false, because any successful HTTP response
        // counts as access.
        repository.sessionManager.updateServiceLastAccessDate()
        if (response.body.isSuccess){
            // isDownloaded is always false here; this resource does no local download
            // lookup.
            val data = DashBoardViewState(
                ScanDetailResponse
                    (
                    isSuccess = response.body.isSuccess, isFreeCourse = response.body.isFreeCourse,
                    fileURL = response.body.fileURL,
                    pdfURL = response.body.pdfURL, contentName = response.body.contentName,
                    contentType = response.body.contentType, courseId = response.body.courseId,
                    courseName = response.body.courseName, subjectId = response.body.subjectId,
                    subjectName = response.body.subjectName, authRequired = response.body.authRequired,
                    trackingId = response.body.trackingId, isDownloaded = false
                )
            )
            // The content name is passed as the message with ResponseType.None, alongside the
            // data.
            onCompleteJob(DataState.data(data=data, response = Response(
                message = response.body.contentName,
                responseType = ResponseType.None,
                serviceTypes = ServiceTypes.SCAN_DETAIL
            )))
        }else{
            // On failure, contentName carries the message text, shown as a dialog, and no data is
            // returned.
            onCompleteJob(DataState.error(Response(
                message = response.body.contentName,
                responseType = ResponseType.Dialog,
                serviceTypes = ServiceTypes.SCAN_DETAIL
            )))
        }

    }

    override fun createCall(): LiveData<GenericApiResponse<ScanDetailResponse>> {
       return repository.service.getScanDetails(scanCode = scanCode, type = scanType,source = source)
    }

    override fun setJob(job: Job) {
       repository.addJob("scanDetail", job)
    }
    override suspend fun loadCustomData(): LiveData<DashBoardViewState> {
        // No custom local data exists for this resource.
        return AbsentLiveData.create()
    }
    override suspend fun refreshAuthToken() {
        repository.sessionManager.checkAndValidateToken(repository.service)
    }
}
