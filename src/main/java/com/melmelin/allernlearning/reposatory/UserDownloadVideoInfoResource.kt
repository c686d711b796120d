/*
 * Builds a JSON body from the user id, action code, device id and an optional content id, sends it
 * through the repository's service, and keeps the successful body in downloadInfo. On success the
 * body is stamped with this device's id and stored, then createCacheRequestAndReturn runs
 * UserDownloadVideoInfoCacheRequest on the main dispatcher. loadCustomData wraps whatever
 * downloadInfo holds at that moment in a fresh DashBoardViewState. No cache or database is read or
 * written: loadFromCache yields AbsentLiveData and updateLocalDb does nothing.
 */
package com.melmelin.allernlearning.reposatory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.google.gson.JsonObject
import com.melmelin.allernlearning.api.network_responses.DownloadContentInfoResponse
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardViewState
import com.melmelin.allernlearning.utils.AbsentLiveData
import com.melmelin.allernlearning.utils.ApiSuccessResponse
import com.melmelin.allernlearning.utils.GenericApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Sends one video download action (appAction: 1 request, 3 device list, 4 completed, 5 after a
 * delete-all) to /User/ContentDownload and publishes the server's answer as downLoadedVideoInfo.
 */
class UserDownloadVideoInfoResource(
    private val repository: DashBoardRepository,
    private val userId: String,
    private val appAction: Int,
    private val deviceUniqueId: String?,
    private val contentId: Int,
    isNetworkAvailable: Boolean,
    isNetworkRequest: Boolean,
    shouldCancelIfNoInternet: Boolean,
    shouldLoadFromCache: Boolean
) : NetworkBoundResource<DownloadContentInfoResponse, Any, DashBoardViewState>(
    isNetworkAvailable,
    isNetworkRequest,
    shouldCancelIfNoInternet,
    shouldLoadFromCache
) {

    /**
     * Null until handleApiSuccessResponse stores a body, so a loadCustomData call before then
     * publishes a state whose downLoadedVideoInfo is null.
     */
    private var downloadInfo: DownloadContentInfoResponse? = null

    override fun loadFromCache(): LiveData<DashBoardViewState> {
        return AbsentLiveData.create()
    }

    override suspend fun loadCustomData(): LiveData<DashBoardViewState> {
        val mediatorLiveData = MediatorLiveData<DashBoardViewState>()
        mediatorLiveData.value = DashBoardViewState(downLoadedVideoInfo = downloadInfo)
        return mediatorLiveData
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {
    }

    override suspend fun createCacheRequestAndReturn() {
        // addSource must run on the main thread.
        withContext(Dispatchers.Main) {
            UserDownloadVideoInfoCacheRequest(this@UserDownloadVideoInfoResource).invoke()
        }
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<DownloadContentInfoResponse>) {
        repository.sessionManager.updateServiceLastAccessDate()
        // The profile screen finds this device's row by comparing each deviceId with this id.
        response.body.currentDeviceId = deviceUniqueId
        // Stored before createCacheRequestAndReturn runs, so the state it builds carries this
        // response and its device id.
        downloadInfo = response.body
        createCacheRequestAndReturn()
    }

    override fun createCall(): LiveData<GenericApiResponse<DownloadContentInfoResponse>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("userId", userId)
        jsonObject.addProperty("appAction", appAction)
        // A null deviceUniqueId is still added, as a JSON null, so the key is always present.
        jsonObject.addProperty("deviceId", deviceUniqueId)
        // A contentId of 0 leaves the key out of the body; any other value is sent as a string, so
        // 57 becomes "57".
        if (contentId != 0) {
            jsonObject.addProperty("contentId", contentId.toString())
        }
        return repository.service.sendContentDownloadInfo(jsonObject)
    }

    override fun setJob(job: Job) {
        repository.addJob("getUserDownloadVideoinfo", job)
    }

    override suspend fun refreshAuthToken() {
        repository.sessionManager.checkAndValidateToken(repository.service)
    }
}
