/*
 * A LiveData that emits one error DataState, built from the message, response type and service
 * type given at construction, whenever it gains an active observer.
 */
package com.melmelin.allernlearning.reposatory

import androidx.lifecycle.LiveData
import com.melmelin.allernlearning.api.network_responses.ServiceTypes
import com.melmelin.allernlearning.ui.DataState
import com.melmelin.allernlearning.ui.Response
import com.melmelin.allernlearning.ui.ResponseType
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardViewState

class ErrorResponseLiveData(
    private val errorMessage: String,
    private val responseType: ResponseType,
    private val serviceTypes: ServiceTypes
) : LiveData<DataState<DashBoardViewState>>() {
    /**
     * Every time it becomes active, the same error is set again, so an observer that returns still
     * receives it.
     */
    override fun onActive() {
        super.onActive()
        value = DataState.error(
            response = Response(
                message = errorMessage,
                responseType = responseType,
                serviceTypes = serviceTypes
            )
        )
    }
}
