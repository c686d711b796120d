/*
 * Asks the server to change the password from currentPass to newPass and reports the outcome as a
 * toast-type DataState. The cache and custom-data hooks return AbsentLiveData and the local-db
 * hooks are empty. On a successful reply, the stored password preference is overwritten with the
 * session manager's encryption of newPass before the job completes, so the saved credential
 * changes only after the server accepts it. A refused reply completes with an error carrying the
 * server message.
 */
package com.melmelin.allernlearning.reposatory

import androidx.lifecycle.LiveData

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

class ChangePasswordResource (val repository: DashBoardRepository, private val newPass: String,
                              private val currentPass: String,
                              isNetworkAvailable: Boolean,
                              isNetworkRequest: Boolean,
                              shouldCancelIfNoInternet: Boolean,
                              shouldLoadFromCache: Boolean
): NetworkBoundResource<GenericResponse, Any, DashBoardViewState>(isNetworkAvailable,isNetworkRequest, shouldCancelIfNoInternet, shouldLoadFromCache) {
    override fun loadFromCache(): LiveData<DashBoardViewState> {
        return  AbsentLiveData.create()
    }

    override suspend fun loadCustomData(): LiveData<DashBoardViewState>? {
        return AbsentLiveData.create()
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    override suspend fun createCacheRequestAndReturn() {

    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<GenericResponse>){
        // This runs for both outcomes, since it comes before the isSuccess check.
        repository.sessionManager.updateServiceLastAccessDate()
        if(response.body.isSuccess) {
            // apply() writes the preference asynchronously, so onCompleteJob below does not wait
            // for it to reach disk.
            repository.sharedPrefsEditor.putString("com.melmelin.allernlearning.APP_DEVICE_USER_PASSWORD", repository.sessionManager.encryptPassword(newPass)).apply()
            onCompleteJob(
                DataState.data(
                    data = null,
                    response = Response(
                        response.body.message,
                        ResponseType.Toast,
                        ServiceTypes.CHANGE_PASSWORD
                    )
                )
            )
        }else{
            onCompleteJob(
                DataState.error(
                    Response(
                        response.body.message,
                        ResponseType.Toast,
                        ServiceTypes.CHANGE_PASSWORD
                    )
                )
            )
        }
    }

    override fun createCall(): LiveData<GenericApiResponse<GenericResponse>> {
        // The current password is passed first, then the new one.
        return  repository.service.changePassword(currentPass,newPass)
    }

    override fun setJob(job: Job) {
        repository.addJob("forgotPassword",job)
    }

    override suspend fun refreshAuthToken() {
        // Token validation uses the same service instance that createCall sends the request
        // through.
        repository.sessionManager.checkAndValidateToken(repository.service)
    }
}
