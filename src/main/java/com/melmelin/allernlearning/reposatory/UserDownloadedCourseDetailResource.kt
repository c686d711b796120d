/*
 * Reads the user's downloaded content rows from userCourseDao, keeps one row per course and
 * subject pair, and turns each into a CustomSubjectList inside a Subjects state.
 * createCacheRequestAndReturn adds that LiveData as a source of result on the main dispatcher and
 * hands each value it emits to onCompleteJob as a data state. handleApiSuccessResponse,
 * updateLocalDb and refreshAuthToken do nothing, so only the local query shapes the result.
 */
package com.melmelin.allernlearning.reposatory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.melmelin.allernlearning.api.network_responses.GenericResponse
import com.melmelin.allernlearning.databases.product.entity.CustomSubjectList
import com.melmelin.allernlearning.databases.product.entity.Subjects
import com.melmelin.allernlearning.ui.DataState
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardViewState
import com.melmelin.allernlearning.utils.AbsentLiveData
import com.melmelin.allernlearning.utils.ApiSuccessResponse
import com.melmelin.allernlearning.utils.GenericApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Lists the subjects that have downloaded videos, one entry per course and subject, from local data
 * only. createCall is absent, so there is no network call.
 */
class UserDownloadedCourseDetailResource(
    private val repository: DashBoardRepository,
    private val userId: String,
    isNetworkAvailable: Boolean,
    isNetworkRequest: Boolean,
    shouldCancelIfNoInternet: Boolean,
    shouldLoadFromCache: Boolean
) : NetworkBoundResource<GenericResponse, Any, DashBoardViewState>(
    isNetworkAvailable,
    isNetworkRequest,
    shouldCancelIfNoInternet,
    shouldLoadFromCache
) {

    override fun loadFromCache(): LiveData<DashBoardViewState> {
        return AbsentLiveData.create()
    }

    override suspend fun loadCustomData(): LiveData<DashBoardViewState> {
        // Called from createCacheRequestAndReturn inside its main-dispatcher block, so this query
        // runs in that context.
        val downloadedList = repository.userCourseDao.getAllDownLoadedContentData(userId)

        // The subject id is the level id; the subject name is shown in the spinner.
        val subjectList = downloadedList
            .distinctBy { Pair(it.courseId, it.subjectId) }
            .map { CustomSubjectList(0, 0, 0, it.courseId, it.subjectName, 0, it.subjectId, "", 0, null) }

        // Rows for course 5 subject 2, course 5 subject 2 again and course 5 subject 3 give two
        // entries; distinctBy keeps the first row of each pair, so that row's subjectName is
        // shown. The remaining fields are filled with 0, an empty string or null, and an empty
        // download list gives Subjects with an empty list.
        val mediatorLiveData = MediatorLiveData<DashBoardViewState>()
        mediatorLiveData.value = DashBoardViewState(subjects = Subjects(false, subjectList))
        return mediatorLiveData
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {
    }

    override suspend fun createCacheRequestAndReturn() {
        // LiveData setValue and addSource must run on the main thread.
        withContext(Dispatchers.Main) {
            result.addSource(loadCustomData()) {
                // Each value the source emits is passed on, with null as the second argument; this
                // source is given one value.
                onCompleteJob(DataState.data(it, null))
            }
        }
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<GenericResponse>) {
    }

    override fun createCall(): LiveData<GenericApiResponse<GenericResponse>> {
        return AbsentLiveData.create()
    }

    override fun setJob(job: Job) {
        repository.addJob("getUserDownloadedCourseDetail", job)
    }

    override suspend fun refreshAuthToken() {
    }
}
