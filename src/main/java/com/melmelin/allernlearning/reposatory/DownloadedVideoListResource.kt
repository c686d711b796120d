/*
 * Builds the list of downloaded videos for one subject entirely from local data, with no network
 * call. It reads the device user id from shared preferences, loads that user's downloaded content
 * for the subject, measures each item's folder size on disk and wraps the results in a
 * DashBoardViewState. createCacheRequestAndReturn attaches that state to the shared result on the
 * main thread and completes the job with it. createCall returns absent data, and the success
 * handler and database update do nothing.
 */
package com.melmelin.allernlearning.reposatory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.melmelin.allernlearning.api.network_responses.GenericResponse
import com.melmelin.allernlearning.databases.product.entity.Item
import com.melmelin.allernlearning.ui.DataState
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardViewState
import com.melmelin.allernlearning.utils.AbsentLiveData
import com.melmelin.allernlearning.utils.ApiSuccessResponse
import com.melmelin.allernlearning.utils.GenericApiResponse
import com.melmelin.allernlearning.utils.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import java.io.File

class DownloadedVideoListResource constructor(
    private val repository: DashBoardRepository,
    private val subjectId: Int, private val courseId: String,
    isNetworkAvailable: Boolean,
    isNetworkRequest: Boolean, shouldCancelIfNoInternet: Boolean, shouldLoadFromCache: Boolean
) : NetworkBoundResource<GenericResponse, Any, DashBoardViewState>(
    isNetworkAvailable,
    isNetworkRequest, shouldCancelIfNoInternet, shouldLoadFromCache
) {


    override fun loadFromCache(): LiveData<DashBoardViewState> {
        return AbsentLiveData.create()
    }

    override suspend fun loadCustomData(): LiveData<DashBoardViewState> {

        val itemsList = ArrayList<Item>()
        // The user id and subjectId together select which downloaded entries the DAO returns.
        val userId = repository.sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_USER_ID", "")!!

        val downloadedList = repository.userCourseDao.getDownLoadedContentData(subjectId, userId)

        downloadedList?.forEach {
            // The folder sits under the external files directory, then courseId, then contentId;
            // with courseId "C1" and contentId 5 it is <external dir>/C1/5, and that folder's size
            // goes into the Item.
            val path = "${repository.sessionManager.application.getExternalFilesDir(null).toString()}${File.separator}$courseId${File.separator}${it.contentId}"
            itemsList.add(
                Item(
                    it.contentName,
                    it.fileUrl,
                    true,
                    true,
                    it.contentId,
                    0,
                    0,
                    true,
                    Utility.folderSizeOnDisk(File(path)),
                    it.courseId,
                    null,
                    "01"
                )
            )
        }
        // The value is set at once, so an observer gets the list on attach; only the flag and the
        // list are filled, and the other fields stay null.
        val mediatorLiveData = MediatorLiveData<DashBoardViewState>()
        mediatorLiveData.value = DashBoardViewState(
            null, null, null, null, null, null, null, null, null, null,
            false, itemsList.toList()
        )
        return mediatorLiveData
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {
        // Nothing Here
    }

    override suspend fun createCacheRequestAndReturn() {
        // LiveData addSource and value assignment must run on the main thread, which also covers
        // the value set inside loadCustomData.
        withContext(Dispatchers.Main) {
            result.addSource(loadCustomData()) {
                // Each state emitted by the source completes the job with that state and no
                // response message.
                onCompleteJob(DataState.data(it, null))
            }
        }
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<GenericResponse>) {
        // Nothing Here
    }

    override fun createCall(): LiveData<GenericApiResponse<GenericResponse>> {
        return AbsentLiveData.create()
    }

    override fun setJob(job: Job) {
        // Registers the job with the repository under this resource's own key.
        repository.addJob("getDownloadedVideoList", job)
    }

    override suspend fun refreshAuthToken() {
        // Nothing Here
    }
}
