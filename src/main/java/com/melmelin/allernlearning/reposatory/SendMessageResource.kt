/*
 * Sends a typed message to the server through NetworkBoundResource, without any cache or local
 * storage. createCall builds a JSON body from messageType and message and passes it to
 * service.sendMessage. The cache, custom-data, local-DB and token hooks do nothing or return
 * AbsentLiveData. handleApiSuccessResponse turns the body's isSuccess flag into either a data
 * state with no payload or an error state, and tags both with SEND_MESSAGE.
 */
package com.melmelin.allernlearning.reposatory

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.melmelin.allernlearning.api.network_responses.GenericResponse
import com.melmelin.allernlearning.api.network_responses.ServiceTypes
import com.melmelin.allernlearning.ui.DataState
import com.melmelin.allernlearning.ui.Response
import com.melmelin.allernlearning.ui.ResponseType
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardViewState
import com.melmelin.allernlearning.utils.AbsentLiveData
import com.melmelin.allernlearning.utils.ApiSuccessResponse
import com.melmelin.allernlearning.utils.GenericApiResponse
import kotlinx.coroutines.Job

class SendMessageResource(
    private val repository: DashBoardRepository,
    private val messageType: String,
    private val message: String,
    isNetworkAvailable: Boolean,
    isNetworkRequest: Boolean,
    shouldCancelIfNoInternet: Boolean,
    shouldLoadFromCache: Boolean,
) : NetworkBoundResource<GenericResponse, Any, DashBoardViewState>(
    isNetworkAvailable, isNetworkRequest, shouldCancelIfNoInternet, shouldLoadFromCache
) {

    /**
     * AbsentLiveData means no cached view state is ever emitted for this request.
     */
    override fun loadFromCache(): LiveData<DashBoardViewState> {
        return AbsentLiveData.create()
    }

    override suspend fun loadCustomData(): LiveData<DashBoardViewState> {
        return AbsentLiveData.create()
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {
    }

    override suspend fun createCacheRequestAndReturn() {
    }

    override suspend fun refreshAuthToken() {
    }

    override suspend fun handleApiSuccessResponse(
        response: ApiSuccessResponse<GenericResponse>
    ) {
        // Both branches pass on the server's own message text. They differ only in the state kind
        // and in the response type, None for success and Toast for failure.
        if (response.body.isSuccess)
            onCompleteJob(
                DataState.data(
                    data = null,
                    response = Response(
                        message = response.body.message,
                        responseType = ResponseType.None,
                        serviceTypes = ServiceTypes.SEND_MESSAGE
                    )
                )
            )
        else {
            onCompleteJob(
                DataState.error(
                    response = Response(
                        message = response.body.message,
                        responseType = ResponseType.Toast,
                        serviceTypes = ServiceTypes.SEND_MESSAGE
                    )
                )
            )
        }
    }

    override fun createCall(): LiveData<GenericApiResponse<GenericResponse>> {
        return repository.service.sendMessage(
            getMessageJson()
        )
    }

    /**
     * The job is registered with the repository under the fixed key "sendMessage".
     */
    override fun setJob(job: Job) {
        repository.addJob("sendMessage", job)
    }

    /**
     * The JSON property names "messageType" and "message" form the request body sent by
     * createCall.
     */
    private fun getMessageJson(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("messageType", messageType)
        jsonObject.addProperty("message", message)
        return jsonObject
    }

}
