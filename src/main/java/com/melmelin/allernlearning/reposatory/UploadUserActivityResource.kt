/*
 * Runs one upload of a UserActivity through the NetworkBoundResource flow for the dashboard.
 * createCall sends the activity as a JSON body. handleApiSuccessResponse records the service
 * access date and then, depending on the server's isSuccess flag, either updates the local row and
 * completes with a data state or completes with an error state. No cache is involved, so both
 * view-state loading hooks return AbsentLiveData. The running job is handed to the repository
 * under the key uploadUserActivity.
 */
package com.melmelin.allernlearning.reposatory

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.melmelin.allernlearning.api.network_responses.ServiceTypes
import com.melmelin.allernlearning.api.network_responses.UserActvityUploadSuccessResponse
import com.melmelin.allernlearning.databases.product.ProductDatabaseClient
import com.melmelin.allernlearning.databases.product.entity.UserActivity
import com.melmelin.allernlearning.ui.DataState
import com.melmelin.allernlearning.ui.Response
import com.melmelin.allernlearning.ui.ResponseType
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardViewState
import com.melmelin.allernlearning.utils.AbsentLiveData
import com.melmelin.allernlearning.utils.ApiSuccessResponse
import com.melmelin.allernlearning.utils.GenericApiResponse
import kotlinx.coroutines.Job

/**
 * Uploads one recorded content access to Content/SetContentUse. Once the server has stored it, the
 * activity row is marked synced in the course database.
 */
class UploadUserActivityResource(
    private val repository: DashBoardRepository,
    private val userActivity: UserActivity,
    isNetworkAvailable: Boolean,
    isNetworkRequest: Boolean,
    shouldCancelIfNoInternet: Boolean,
    shouldLoadFromCache: Boolean
) : NetworkBoundResource<UserActvityUploadSuccessResponse, Any, DashBoardViewState>(
    isNetworkAvailable,
    isNetworkRequest,
    shouldCancelIfNoInternet,
    shouldLoadFromCache
) {

    /**
     * This resource has no cached view state to offer before or instead of the network result.
     */
    override fun loadFromCache(): LiveData<DashBoardViewState> {
        return AbsentLiveData.create()
    }

    override suspend fun loadCustomData(): LiveData<DashBoardViewState> {
        return AbsentLiveData.create()
    }

    /**
     * The course database is opened by file name courseId plus .db; for example, course 42 opens
     * 42.db. The row is found by userActivityId, and if getInstance or any later link is null, the
     * ?. chain skips the update without error.
     */
    override suspend fun updateLocalDb(cacheObject: Any?) {
        ProductDatabaseClient.getInstance(
            repository.sessionManager.application,
            "${userActivity.courseId}.db"
        )?.productDatabase?.productDao?.updateUserActivitySyncStatus(userActivity.userActivityId)
    }

    override suspend fun createCacheRequestAndReturn() {
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<UserActvityUploadSuccessResponse>) {
        // The access date is updated before isSuccess is checked, so it changes even when the
        // server rejects the upload.
        repository.sessionManager.updateServiceLastAccessDate()
        if (response.body.isSuccess) {
            // The sync flag is set only on success, so a rejected activity stays unsynced locally.
            updateLocalDb(response.body)
            // The player asks for the content's rating once this response arrives.
            onCompleteJob(
                DataState.data(
                    data = null,
                    response = Response(response.body.message, ResponseType.None, ServiceTypes.SEND_CONTENT_USE)
                )
            )
        } else {
            // The server's message is carried in the error state, tagged SEND_CONTENT_USE so
            // observers can tell which call it came from.
            onCompleteJob(
                DataState.error(Response(response.body.message, ResponseType.None, ServiceTypes.SEND_CONTENT_USE))
            )
        }
    }

    override fun createCall(): LiveData<GenericApiResponse<UserActvityUploadSuccessResponse>> {
        // The request body is built fresh from userActivity on each call.
        return repository.service.sendContentReuse(getContentUseJson())
    }

    /**
     * Request body with the fields of SendContentUse.
     */
    private fun getContentUseJson(): JsonObject {
        // Property names must match what the server expects. Note that summeryId is sent under the
        // key userActivitySummaryId.
        val jsonObject = JsonObject()
        jsonObject.addProperty("accessDateTime", userActivity.accessDateTime)
        jsonObject.addProperty("accessDuration", userActivity.accessDuration)
        jsonObject.addProperty("contentId", userActivity.contentId)
        jsonObject.addProperty("contentTypeCode", userActivity.contentTypeCode)
        jsonObject.addProperty("courseId", userActivity.courseId)
        jsonObject.addProperty("rating", userActivity.rating)
        jsonObject.addProperty("userActivityId", userActivity.userActivityId)
        jsonObject.addProperty("userActivitySummaryId", userActivity.summeryId)
        jsonObject.addProperty("userId", userActivity.userId)
        return jsonObject
    }

    override fun setJob(job: Job) {
        // Every instance registers under the same fixed key, not one per activity.
        repository.addJob("uploadUserActivity", job)
    }

    override suspend fun refreshAuthToken() {
        // Runs the session manager's token check against the same service that the upload call
        // uses.
        repository.sessionManager.checkAndValidateToken(repository.service)
    }
}
