/*
 * Reports a content deletion to the server and, once the server accepts it, removes the downloaded
 * files for that content locally. createCall posts userId, deviceId, a fixed appAction and, when
 * non-zero, contentId. A successful body leads to createCacheRequestAndReturn, which adds
 * loadCustomData's LiveData as a source of result on the main dispatcher and completes the job
 * with the emitted view state. loadCustomData resets the download status in the database and
 * deletes the course/content directory, reporting the outcome in isDownLoadedVideoDeleted. A
 * refused body goes to onErrorReturn with the server message.
 */
package com.melmelin.allernlearning.reposatory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.google.gson.JsonObject
import com.melmelin.allernlearning.api.network_responses.DownloadContentInfoResponse
import com.melmelin.allernlearning.ui.DataState
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardViewState
import com.melmelin.allernlearning.utils.AbsentLiveData
import com.melmelin.allernlearning.utils.ApiSuccessResponse
import com.melmelin.allernlearning.utils.GenericApiResponse
import com.melmelin.allernlearning.utils.Utility

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class DeleteDownloadedVideoResource (val repository: DashBoardRepository,
                                     val contentId: Int, val courseId: String,
                                     isNetworkAvailable: Boolean,
                                     isNetworkRequest: Boolean,
                                     shouldCancelIfNoInternet: Boolean,
                                     shouldLoadFromCache: Boolean
): NetworkBoundResource<DownloadContentInfoResponse, Any, DashBoardViewState>(isNetworkAvailable,
    isNetworkRequest, shouldCancelIfNoInternet, shouldLoadFromCache) {


    override fun loadFromCache(): LiveData<DashBoardViewState> {
        return AbsentLiveData.create()
    }

    override suspend fun loadCustomData(): LiveData<DashBoardViewState> {
        // The status is set to 0 before the files are removed, so it changes even when deleteDir
        // fails.
        repository.userCourseDao.updateContentDownloadStatus(0,contentId)
        val result = MediatorLiveData<DashBoardViewState>()
        // The path is external files dir, then courseId, then contentId; for example, courseId
        // "C1" and contentId 42 give .../C1/42.
        val isSuccess = Utility.deleteDir(File(repository.sessionManager.application.getExternalFilesDir(null).toString() + File.separator + courseId + File.separator + contentId))
        // Every other positional field is null except the eleventh, which is false, so observers
        // see only the delete outcome in isDownLoadedVideoDeleted.
        result.value = DashBoardViewState(null, null, null, null, null, null, null, null, null, null, false, null, isDownLoadedVideoDeleted = isSuccess)
        return result
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    override suspend fun createCacheRequestAndReturn() {
        // MediatorLiveData.addSource must be called on the main thread, so this switch is needed
        // when the method is reached from a background coroutine.
        withContext(Dispatchers.Main) {
            // publish the state of the deleted content
            result.addSource(loadCustomData()) { viewState ->
                onCompleteJob(DataState.data(data = viewState, response = null))
            }
        }
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<DownloadContentInfoResponse>){
        if(response.body.isSuccess) {
            createCacheRequestAndReturn()
       } else {
            // A refused delete shows the server's message.
            onErrorReturn(response.body.message, true, false, false)
       }
    }

    override fun createCall(): LiveData<GenericApiResponse<DownloadContentInfoResponse>> {

        val deviceId = repository.sharedPreferences.getString(
            "com.melmelin.allernlearning.APP_DEVICE_UNIQUE_ID",
            ""
        )
        val userId = repository.sharedPreferences.getString(
            "com.melmelin.allernlearning.APP_DEVICE_USER_ID",
            ""
        )!!
        val jsonObject = JsonObject()
        try {
            jsonObject.addProperty("userId",userId)
            jsonObject.addProperty("appAction",2)
            jsonObject.addProperty("deviceId",deviceId)
            // A contentId of 0 is left out of the payload rather than sent.
            if(contentId!=0) {
                jsonObject.addProperty("contentId", contentId.toString())
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return repository.service.sendContentDownloadInfo(jsonObject)
    }

    override fun setJob(job: Job) {
        repository.addJob("deleteDownloadedVideo",job)
    }

    override suspend fun refreshAuthToken() {
        repository.sessionManager.checkAndValidateToken(repository.service)
    }

}
