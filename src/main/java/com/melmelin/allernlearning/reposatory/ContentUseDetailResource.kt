/*
 * Restores a user's content-activity records for the repository's selected course, asking the
 * service only for activity since the last restore date stored for that course. A success response
 * first updates the service last-access date. An empty activity list then reports isRefreshNeeded
 * = false. Otherwise the body goes to the repository to merge, and the state reports
 * isRefreshNeeded = true. The restore date advances only when the merge returns true and the
 * response carries a non-empty lastDate, so a failed merge leaves the date where it was. No cache
 * is read, and the state is delivered only through onCompleteJob.
 */
package com.melmelin.allernlearning.reposatory

import androidx.lifecycle.LiveData
import com.melmelin.allernlearning.api.network_responses.UserActivityRestoreResponse
import com.melmelin.allernlearning.ui.DataState
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardViewState
import com.melmelin.allernlearning.utils.AbsentLiveData
import com.melmelin.allernlearning.utils.ApiSuccessResponse
import com.melmelin.allernlearning.utils.GenericApiResponse
import kotlinx.coroutines.Job

class ContentUseDetailResource(
    private val repository: DashBoardRepository,
    private val userId: String,
    isNetworkAvailable: Boolean,
    isNetworkRequest: Boolean,
    shouldCancelIfNoInternet: Boolean,
    shouldLoadFromCache : Boolean
) : NetworkBoundResource<UserActivityRestoreResponse, UserActivityRestoreResponse,
        DashBoardViewState>(
    isNetworkAvailable,
    isNetworkRequest,
    shouldCancelIfNoInternet,
    shouldLoadFromCache
) {

    /**
     * Nothing is cached here; results reach callers only through onCompleteJob in
     * handleApiSuccessResponse.
     */
    override fun loadFromCache(): LiveData<DashBoardViewState> {

        return AbsentLiveData.create()
    }

    override suspend fun updateLocalDb(
        cacheObject: UserActivityRestoreResponse?
    ) {
        // The !! makes a null body throw, and the only caller shown passes a success body. The
        // merge's Boolean result gates the date update below.
        val result = repository.manipulateUserActivityData(
            cacheObject!!.contentActivityData, repository.selectedCourse
        )
        if (result) {
            val date = cacheObject.lastDate
            // For example, a lastDate of "" leaves the stored date unchanged, so the next
            // createCall sends the same earlier date again.
            if (!date.isNullOrEmpty()) {
                repository.setSelectedCourseAVLastRestoreDate(repository.selectedCourse, date)
            }
        }
    }

    /**
     * Left empty because completion is signalled directly from handleApiSuccessResponse.
     */
    override suspend fun createCacheRequestAndReturn() {
    }

    override suspend fun handleApiSuccessResponse(
        response: ApiSuccessResponse<UserActivityRestoreResponse>
    ) {

        // Recorded before the body is inspected, so an empty response still counts as an access.
        repository.sessionManager.updateServiceLastAccessDate()

        if (response.body.contentActivityData.isEmpty()) {
            onCompleteJob(
                DataState
                    .data(
                        data = DashBoardViewState(
                            null, null, null, null, null, null, null, null,
                            isRefreshNeeded = false,
                            null
                        ),
                        response = null
                    )
            )
        } else {
            // The flag below is true whenever the list was non-empty, even if the merge returned
            // false, since updateLocalDb returns nothing.
            updateLocalDb(response.body)

            onCompleteJob(
                DataState
                    .data(
                        data = DashBoardViewState(
                            null, null, null, null, null, null, null, null,
                            isRefreshNeeded = true,
                            null
                        ),
                        response = null
                    )
            )
        }

    }

    override fun createCall(): LiveData<GenericApiResponse<UserActivityRestoreResponse>> {
        // The third argument is the restore date saved by an earlier updateLocalDb, which scopes
        // the request to newer activity.
        return repository.service.getContentReuse(
            repository.selectedCourse,
            userId,
            repository.getSelectedCourseAVLastRestoreDate(repository.selectedCourse)
        )
    }

    override fun setJob(job: Job) {
        repository.addJob("scanDetail", job)
    }

    override suspend fun loadCustomData(): LiveData<DashBoardViewState> {
        return AbsentLiveData.create()
    }

    override suspend fun refreshAuthToken() {
        repository.sessionManager.checkAndValidateToken(repository.service)
    }
}
