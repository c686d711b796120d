/*
 * Reads one chapter's progress percentage from a per-course product database and delivers it as a
 * dashboard view state, with no network work. createCall and loadFromCache both return absent
 * LiveData, and the API-success and local-update hooks do nothing. createCacheRequestAndReturn
 * does the real work: on the main thread it adds the LiveData from loadCustomData as a source of
 * result and completes the job with that view state. setJob registers the running job with the
 * repository.
 */
package com.melmelin.allernlearning.reposatory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.melmelin.allernlearning.api.network_responses.GenericResponse
import com.melmelin.allernlearning.databases.product.ProductDatabaseClient
import com.melmelin.allernlearning.ui.DataState
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardViewState
import com.melmelin.allernlearning.utils.AbsentLiveData
import com.melmelin.allernlearning.utils.ApiSuccessResponse
import com.melmelin.allernlearning.utils.GenericApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class ChapterwiseProgressResource(
    private val repository: DashBoardRepository, private val courseId: String,
    private val userId: String, private val subjectSeqNo: Int,
    private val chapterSeqNo: Int, isNetworkAvailable: Boolean,
    isNetworkRequest: Boolean, shouldCancelIfNoInternet: Boolean, shouldLoadFromCache: Boolean
) : NetworkBoundResource<GenericResponse, Any, DashBoardViewState>(
    isNetworkAvailable, isNetworkRequest, shouldCancelIfNoInternet, shouldLoadFromCache
) {
    override suspend fun createCacheRequestAndReturn() {

        // The main thread is needed because MediatorLiveData.addSource must run there, and
        // loadCustomData, called here, also sets a LiveData value directly.
        withContext(Dispatchers.Main) {

            // finish by viewing the chapter progress read from the product db
            result.addSource(loadCustomData()) { viewState ->
                onCompleteJob(DataState.data(data = viewState, response = null))
            }
        }
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<GenericResponse>) {

    }

    override fun loadFromCache(): LiveData<DashBoardViewState> {
        return AbsentLiveData.create()
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    override fun createCall(): LiveData<GenericApiResponse<GenericResponse>> {
        return AbsentLiveData.create()
    }

    override fun setJob(job: Job) {
        // Every instance uses this same fixed key to store its job in the repository.
        repository.addJob("getChapterWiseProgress", job)
    }

    override suspend fun loadCustomData(): LiveData<DashBoardViewState> {
        // The database file is named after the course, so courseId "C1" opens "C1.db"; getInstance
        // can yield null, so the chain below uses safe calls throughout.
        val db = ProductDatabaseClient.getInstance(
            repository.sessionManager.application,
            courseId + ".db"
        )
        // For courseId "C1", subject 2 and chapter 3, the pattern is "C1_2.3.%", covering entries
        // that start with that chapter prefix.
        val percentage = db?.productDatabase?.productDao?.getChapterWisePercentAccess(
            userId,
            courseId + "_" + subjectSeqNo + "." + chapterSeqNo + ".%"
        )
        // A missing percentage becomes 0, so the view shows zero progress rather than null; if no
        // row came back at all, percentage stays null.
        if (percentage?.percentAccess == null) {
            percentage?.percentAccess = 0
        }
        percentage?.courseId = courseId
        val chapterProgress = MediatorLiveData<DashBoardViewState>()
        // Only the tenth field is filled, and it holds the percentage, which may be null; setting
        // value here works because this runs on the main thread.
        chapterProgress.value = DashBoardViewState(
            null, null, null, null, null,
            null, null, null, null, percentage
        )
        return chapterProgress
    }

    override suspend fun refreshAuthToken() {
        // no need to refresh token here.
    }
}
