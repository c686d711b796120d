/*
 * Fetches course structure changes for the repository's selected course, sending the last course
 * detail update date with the request. On success it records the service access time, writes the
 * added, updated and deleted contents and levels through the product DAO, and saves the response's
 * access date for the next request. It then completes the job with an empty data state tagged
 * GET_COURSE_DETAIL. The cache and custom-data loaders return absent live data, so this resource
 * only produces results from the network response.
 */
package com.melmelin.allernlearning.reposatory

import androidx.lifecycle.LiveData
import com.melmelin.allernlearning.api.network_responses.CourseStructure
import com.melmelin.allernlearning.api.network_responses.ServiceTypes
import com.melmelin.allernlearning.databases.product.ProductDatabaseClient
import com.melmelin.allernlearning.ui.DataState
import com.melmelin.allernlearning.ui.Response
import com.melmelin.allernlearning.ui.ResponseType
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardViewState
import com.melmelin.allernlearning.utils.AbsentLiveData
import com.melmelin.allernlearning.utils.ApiSuccessResponse
import com.melmelin.allernlearning.utils.GenericApiResponse
import kotlinx.coroutines.Job

/**
 * Applies course structure changes to the per-course database, named selectedCourse + ".db".
 */
class CourseDetailsResource constructor(
    private val repository: DashBoardRepository,
    private val lastCourseDetailUpdateDate: String,
    isNetworkAvailable: Boolean,
    isNetworkRequest: Boolean,
    shouldCancelIfNoInternet: Boolean,
    shouldLoadFromCache: Boolean
) : NetworkBoundResource<CourseStructure, CourseStructure, DashBoardViewState>(
    isNetworkAvailable,
    isNetworkRequest, shouldCancelIfNoInternet, shouldLoadFromCache
) {

    /**
     * Returns absent data, so this resource supplies no cached view state before the network call.
     */
    override fun loadFromCache(): LiveData<DashBoardViewState> {
        return AbsentLiveData.create()
    }

    override suspend fun loadCustomData(): LiveData<DashBoardViewState> {
        return AbsentLiveData.create()
    }

    override suspend fun updateLocalDb(cacheObject: CourseStructure?) {

        // The course structure is applied even when no data was received
        ProductDatabaseClient.getInstance(
            repository.sessionManager.application,
            repository.selectedCourse + ".db"
        )?.productDatabase?.productDao.run {
            // The safe call skips the write when the client, database or DAO is null; any of the
            // four lists may be null when the body or its addUpd or del section is missing.
            this?.manipulateCourseStructure(
                cacheObject?.addUpd?.courseContents,
                cacheObject?.addUpd?.courseLevels,
                cacheObject?.del?.courseContents,
                cacheObject?.del?.courseLevels
            )
        }
        // The stored date changes only when the response carries one, so a null body or date
        // leaves the old value for the next createCall.
        cacheObject?.accessDate?.let { accessDate -> repository.updateLastCourseDetailDate(accessDate) }
    }

    override suspend fun createCacheRequestAndReturn() {
        // Nothing Here
    }

    /**
     * Access time is recorded first and the local database written before completion, so observers
     * see finished data; the Response has an empty message and ResponseType.None and only
     * identifies which service finished.
     */
    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<CourseStructure>) {
        repository.sessionManager.updateServiceLastAccessDate()
        updateLocalDb(response.body)
        onCompleteJob(
            DataState.data(
                null,
                Response("", ResponseType.None, ServiceTypes.GET_COURSE_DETAIL)
            )
        )
    }

    /**
     * lastCourseDetailUpdateDate comes from an earlier updateLastCourseDetailDate call, letting
     * the server return only what changed since then.
     */
    override fun createCall(): LiveData<GenericApiResponse<CourseStructure>> {
        return repository.service.getCourseDetails(
            repository.selectedCourse,
            lastCourseDetailUpdateDate
        )
    }

    override fun setJob(job: Job) {
        // The key lets the repository track this request's job by name.
        repository.addJob("getCourseDetails", job)
    }

    override suspend fun refreshAuthToken() {
        // Validates the session token against the same service used by createCall.
        repository.sessionManager.checkAndValidateToken(repository.service)
    }
}
