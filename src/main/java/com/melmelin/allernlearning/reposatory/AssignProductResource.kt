/*
 * Sends an assign-product request for one course and subject and turns the server reply into a
 * dialog-type DataState. The cache and custom-data hooks return AbsentLiveData and the local-db
 * hooks are empty. createCall builds a JSON payload from the constructor values plus the stored
 * user id. handleApiSuccessResponse records the service access date, stores the selected course
 * only when the body reports success, and completes the job with data or an error carrying the
 * server message. The job is registered under "assignProduct", and token refresh goes to the
 * session manager.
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

class AssignProductResource(val repository: DashBoardRepository, val courseId: String, val subjectId: String, val uaCode: String, val latLong: String,
                            isNetworkAvailable: Boolean,
                            isNetworkRequest: Boolean,
                            shouldCancelIfNoInternet: Boolean,
                            shouldLoadFromCache: Boolean
) : NetworkBoundResource<GenericResponse, Any, DashBoardViewState>(isNetworkAvailable,isNetworkRequest, shouldCancelIfNoInternet, shouldLoadFromCache) {

    override fun loadFromCache(): LiveData<DashBoardViewState> {
        return AbsentLiveData.create()
    }

    override suspend fun loadCustomData(): LiveData<DashBoardViewState>? {
        return AbsentLiveData.create()
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {
    }

    override suspend fun createCacheRequestAndReturn() {
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<GenericResponse>){
        // The access date is updated before the isSuccess check, so it is recorded for refused
        // requests too.
        repository.sessionManager.updateServiceLastAccessDate()
        if(response.body.isSuccess){
            repository.setSelectedCourse(courseId)
            // Success completes with null data because this resource builds no view state; the
            // server message reaches the UI as a dialog tagged ASSIGN_PRODUCT.
            onCompleteJob(
                DataState.data(data = null, response = Response(response.body.message, ResponseType.Dialog, ServiceTypes.ASSIGN_PRODUCT))
            )
        }else{
            onCompleteJob(
                DataState.error(Response(response.body.message, ResponseType.Dialog, ServiceTypes.ASSIGN_PRODUCT))
            )
        }
    }

    override fun createCall(): LiveData<GenericApiResponse<GenericResponse>> {
        return repository.service.assignProduct(getAssignProductJson())
    }

    private fun getAssignProductJson(): JsonObject {
        val payLoadJson = JsonObject()
        // If no user id is stored, getString returns the "" default, so the request is still sent
        // with a blank userId.
        payLoadJson.addProperty("userId", repository.sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_USER_ID", ""))
        payLoadJson.addProperty("courseId", courseId)
        payLoadJson.addProperty("subjectId", subjectId)
        payLoadJson.addProperty("uaCode", uaCode)
        payLoadJson.addProperty("latlong", latLong)
        return payLoadJson
    }

    override fun setJob(job: Job) {
        repository.addJob("assignProduct",job)
    }

    override suspend fun refreshAuthToken() {
        repository.sessionManager.checkAndValidateToken(repository.service)
    }

}
