/*
 * Fetches scan details for a scanned code from the server and marks whether that content is
 * already downloaded, using the local course database. It plugs into NetworkBoundResource:
 * createCall issues the request, and handleApiSuccessResponse merges the server body with the
 * local download state and completes the job. createCacheRequestAndReturn hands this resource to
 * ScanResultCacheRequest on the main thread, while loadCustomData builds a result from the local
 * record alone. The job is registered with the repository under "scanDetail", the same key
 * ScanDetailResource uses.
 */
package com.melmelin.allernlearning.reposatory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.melmelin.allernlearning.api.network_responses.ScanDetailResponse
import com.melmelin.allernlearning.ui.DataState
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardViewState
import com.melmelin.allernlearning.utils.AbsentLiveData
import com.melmelin.allernlearning.utils.ApiSuccessResponse
import com.melmelin.allernlearning.utils.GenericApiResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Configure this API Resource to return the scan detail response together with the local download state of the content
 * **/
class ScanDetailDownloadAwareResource(val repository: DashBoardRepository,
                                      private val scanCode: String, private val scanType: String,
                                      private val source: String,
                                      isNetworkAvailable: Boolean, isNetworkRequest: Boolean,
                                      shouldCancelIfNoInternet: Boolean, shouldLoadFromCache: Boolean): NetworkBoundResource<ScanDetailResponse, Any, DashBoardViewState>(
    isNetworkAvailable, isNetworkRequest, shouldCancelIfNoInternet, shouldLoadFromCache
) {
    override fun loadFromCache(): LiveData<DashBoardViewState> = AbsentLiveData.create()
    override suspend fun updateLocalDb(cacheObject: Any?) {}
    override suspend fun createCacheRequestAndReturn() {
        // Runs the cache request on Dispatchers.Main, so any LiveData work it does happens on the
        // main thread.
        withContext(Dispatchers.Main) {
            ScanResultCacheRequest(this@ScanDetailDownloadAwareResource).run()
        }
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<ScanDetailResponse>) {
        // The last access date is updated on every success, before the local lookup.
        repository.sessionManager.updateServiceLastAccessDate()
        var isContentDownloaded = false
        try {
            // scanCode must parse as an integer content id; a non-numeric code throws
            // NumberFormatException, which is caught and leaves isContentDownloaded false.
            val contentDetails = repository.userCourseDao.getDownloadStateOfContent(contentId = scanCode.toInt())
            // A missing record also gives false, and only a download state of exactly 1 counts as
            // downloaded, so a state of 0 or 2 gives false.
            isContentDownloaded = contentDetails?.contentDownloadState == 1
        }catch (ex: Exception){ex.printStackTrace()}
        // Copies every field of the server body and replaces only isDownloaded with the
        // local result.
        val data = DashBoardViewState(
            ScanDetailResponse
                (
                isSuccess = response.body.isSuccess, isFreeCourse = response.body.isFreeCourse,
                fileURL = response.body.fileURL,
                pdfURL = response.body.pdfURL, contentName = response.body.contentName,
                contentType = response.body.contentType, courseId = response.body.courseId,
                courseName = response.body.courseName, subjectId = response.body.subjectId,
                subjectName = response.body.subjectName, authRequired = response.body.authRequired,
                trackingId = response.body.trackingId, isDownloaded = isContentDownloaded
            )
        )

        // No Response message is attached, and a server isSuccess of false is passed through as
        // data rather than turned into an error.
        onCompleteJob(DataState.data(data=data, response = null))
    }

    override fun createCall(): LiveData<GenericApiResponse<ScanDetailResponse>> {
       return repository.service.getScanDetails(scanCode = scanCode, type = scanType,source = source)
    }

    override fun setJob(job: Job) {
       repository.addJob("scanDetail", job)
    }
    override suspend fun loadCustomData(): LiveData<DashBoardViewState> {
        // Stays null when there is no local record or the lookup throws, and the view state then
        // carries null details.
        var contentDetails : ScanDetailResponse? = null
        try {
                val content = repository.userCourseDao.getDownloadStateOfContent(contentId = scanCode.toInt())
                if (content != null){
                    // Fields the local record lacks get fixed values: success true, auth required,
                    // not free, empty pdf URL, content type "AV", empty course name and tracking
                    // id 0. A null subjectName makes !! throw, which the catch below absorbs.
                    val availableDetails = ScanDetailResponse(isSuccess = true,
                        authRequired = true,isFreeCourse = false, pdfURL = "",
                        contentType = "AV", subjectId = content.subjectId.toString(),
                        subjectName = content.subjectName!!, fileURL = content.fileUrl,
                        contentName = content.contentName,
                        courseId = content.courseId, courseName = "", trackingId = 0,
                        isDownloaded = content.contentDownloadState == 1)
                    contentDetails = availableDetails
                }
        }catch (ex: Exception){
            ex.printStackTrace()
        }
        val result : MediatorLiveData<DashBoardViewState> = MediatorLiveData<DashBoardViewState>()
        // The value is set at once, so an observer gets it as soon as it attaches; the other nine
        // view state fields are null.
        result.value = DashBoardViewState(contentDetails, null, null, null, null, null, null, null, null, null)
        return result
    }
    override suspend fun refreshAuthToken() {
        // Delegates token checking to the session manager, passing the same service used by
        // createCall.
        repository.sessionManager.checkAndValidateToken(repository.service)
    }
}
