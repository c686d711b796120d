/*
 * Fetches a content item's rating from the service by its content code and stores the returned
 * view count in that course's local database. createCall issues the request, and
 * handleApiSuccessResponse records the service access date. On a successful body, it writes the
 * view count and completes with the rating as data; otherwise it completes with a dialog error. No
 * cache path exists: loadFromCache and loadCustomData return absent LiveData and
 * createCacheRequestAndReturn does nothing.
 */
package com.melmelin.allernlearning.reposatory

import androidx.lifecycle.LiveData

import com.melmelin.allernlearning.api.network_responses.GetRatingResponse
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
 * This class is used to fetch the rating of a content item
 * and store its view count in the course database.
 */
class RatingDetailResource(
    private val repository: DashBoardRepository,
    private val courseId: String,
    private val contentCode: String,
    isNetworkAvailable: Boolean,
    isNetworkRequest: Boolean,
    shouldCancelIfNoInternet: Boolean,
    shouldLoadFromCache: Boolean
) : NetworkBoundResource<GetRatingResponse, GetRatingResponse, DashBoardViewState>(
    isNetworkAvailable,
    isNetworkRequest,
    shouldCancelIfNoInternet,
    shouldLoadFromCache
) {

    override fun loadFromCache(): LiveData<DashBoardViewState> {
        /**
         * As we have not created any cache we are returning absentLivedata object
         */
        return AbsentLiveData.create()
    }

    override suspend fun loadCustomData(): LiveData<DashBoardViewState> {

        return AbsentLiveData.create()
    }

    override suspend fun updateLocalDb(cacheObject: GetRatingResponse?) {
        // Targets "$courseId.db"; if the instance, database or dao is null, the safe-call chain
        // skips the update without evaluating the view-count argument.
        ProductDatabaseClient.getInstance(
            repository.sessionManager.application,
            "$courseId.db"
        )?.productDatabase?.productDao?.updateContentViewCount(
            contentCode,
            cacheObject?.contentRating!!.viewCount
        )
    }

    override suspend fun createCacheRequestAndReturn() {

    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<GetRatingResponse>) {
        // Runs before the isSuccess check, so the access date is updated for failed bodies too.
        repository.sessionManager.updateServiceLastAccessDate()
        if (response.body.isSuccess) {
            // The view count is written before the state is published, so observers run after the
            // database update.
            updateLocalDb(response.body)
            // The rating fills the seventh slot of the state, and the response message is the
            // dislike count as text, e.g. 5 becomes "5".
            onCompleteJob(
                DataState.data(
                    DashBoardViewState(
                        null, null, null, null, null, null,
                        response.body.contentRating
                    ),
                    response = Response(
                        response.body.contentRating.disLikeCount.toString(),
                        ResponseType.None,
                        ServiceTypes.RATING
                    )
                )
            )
        } else {
            // An unsuccessful body produces a dialog error with an empty message and no database
            // write.
            onCompleteJob(
                DataState.error(
                    Response("", ResponseType.Dialog, ServiceTypes.RATING)
                )
            )
        }
    }

    override fun createCall(): LiveData<GenericApiResponse<GetRatingResponse>> {
        return repository.service.getContentRating(contentCode)
    }

    override fun setJob(job: Job) {
        // Registers the job under the key "getrating".
        repository.addJob("getrating", job)
    }

    override suspend fun refreshAuthToken() {
        // Delegates token checking to the session manager, passing the same service used by
        // createCall.
        repository.sessionManager.checkAndValidateToken(repository.service)
    }

}
