/*
 * Runs one data request through a loading state, an optional cache read, and then either a network
 * call or a cache-only path, publishing each stage as a DataState on a single MediatorLiveData.
 * asLiveData builds a fresh Job whose completion handler turns cancellation into an error state,
 * then chooses the path from the four constructor flags. Work runs in a scope bound to that Job:
 * the token refresh and the call happen on the main thread, and the first response is handled back
 * on IO. Results end through onCompleteJob, which publishes the state and completes the Job, or
 * through onErrorReturn, which builds an error state first.
 */
package com.melmelin.allernlearning.reposatory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.melmelin.allernlearning.api.network_responses.ServiceTypes
import com.melmelin.allernlearning.ui.DataState
import com.melmelin.allernlearning.ui.Response
import com.melmelin.allernlearning.ui.ResponseType
import com.melmelin.allernlearning.utils.ApiEmptyResponse
import com.melmelin.allernlearning.utils.ApiErrorResponse
import com.melmelin.allernlearning.utils.ApiSuccessResponse
import com.melmelin.allernlearning.utils.Constants.Companion.NETWORK_TIMEOUT
import com.melmelin.allernlearning.utils.Constants.Companion.TESTING_CACHE_DELAY
import com.melmelin.allernlearning.utils.Constants.Companion.TESTING_NETWORK_DELAY
import com.melmelin.allernlearning.utils.GenericApiResponse
import com.melmelin.allernlearning.utils.Utility

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The flags are checked in asLiveData: for example, isNetworkRequest true with isNetworkAvailable
 * false and shouldCancelIfNoInternet false falls back to doCacheRequest.
 */
abstract class NetworkBoundResource<ResponseObject, CacheObject, ViewStateType>(
    private val isNetworkAvailable: Boolean,
    private val isNetworkRequest: Boolean,
    private val shouldCancelIfNoInternet: Boolean,
    private val shouldLoadFromCache: Boolean
) {

    val TAG: String = "SAN"

    /**
     * Replaced on every asLiveData call and handed to the subclass through setJob before any
     * request starts.
     */
    protected lateinit var job: CompletableJob
    internal val result = MediatorLiveData<DataState<ViewStateType>>()
    /**
     * Built on the Job, so cancelling the Job also cancels every coroutine launched here.
     */
    private lateinit var coroutineScope: CoroutineScope

    /**
     * Starts the resource. It runs here rather than in the constructor because setJob and the
     * requests read the subclass's constructor properties, which are set only after this base
     * constructor has run.
     */
    fun asLiveData(): LiveData<DataState<ViewStateType>> {

        setJob(initNewJob())
        // Runs from asLiveData, so that has to be called on the main thread.
        setValue(DataState.loading(true, null))

        // The cache source is removed on its first emission, so later database changes cannot
        // overwrite the network or error state that follows.
        if (shouldLoadFromCache) {
            val dbSource = loadFromCache()
            result.addSource(dbSource) {
                result.removeSource(dbSource)
                setValue(DataState.loading(false, it))
            }
        }

        if (isNetworkRequest) {
            if (isNetworkAvailable) {
                doNetworkRequest()
            } else {
                // Passing true for all three flags yields a SnackBar response, because
                // onErrorReturn lets the SnackBar flag win.
                if (shouldCancelIfNoInternet) {
                    onErrorReturn(
                        "This operation needs an internet connection. Please check the same.",
                        true, true, true
                    )
                } else {
                    doCacheRequest()
                }
            }
        } else {
            doCacheRequest()
        }

        return result
    }

    private fun doCacheRequest() {
        coroutineScope.launch {
            delay(TESTING_CACHE_DELAY)
            // view data from cache only and return
            createCacheRequestAndReturn()
        }
    }

    private fun doNetworkRequest() {
        coroutineScope.launch {

            // The token is refreshed before createCall so the request uses the updated token.
            withContext(Dispatchers.Main) {
                // Update the auth token before talking to network
                refreshAuthToken()
            }

            delay(TESTING_NETWORK_DELAY)
            withContext(Dispatchers.Main) {
                // make network call
                createCall()
                    .let { apiResponse ->

                        result.addSource(apiResponse) { response ->
                            result.removeSource(apiResponse)
                            // The observer fires on the main thread, so the response is handled in
                            // the IO scope; removeSource above ensures only the first response is
                            // processed.
                            coroutineScope.launch {
                                handleNetworkCall(response)
                            }

                        }
                    }
            }

        }

        // Uses GlobalScope so the timer is not cancelled along with the Job it watches. If
        // onCompleteJob has already completed the Job, nothing happens. Otherwise the cancel fires
        // the completion handler, which reports the message as an error.
        GlobalScope.launch(Dispatchers.IO) {
            // this is just a backup. If we reach the timeout notify user
            delay(NETWORK_TIMEOUT)
            if (!job.isCompleted) {
                job.cancel(CancellationException("Unable to resolve host"))
            }
        }
    }

    suspend fun handleNetworkCall(response: GenericApiResponse<ResponseObject>) {
        when (response) {
            is ApiSuccessResponse -> {
                handleApiSuccessResponse(response)
            }
            is ApiErrorResponse -> {

                // displayMessage only chooses between a SnackBar response and ResponseType.None;
                // the message is passed on either way.
                if (response.displayMessage) {
                    onErrorReturn(
                        response.errorMessage,
                        false, false, true
                    )
                } else {
                    onErrorReturn(
                        response.errorMessage,
                        false, false, false
                    )
                }
            }
            is ApiEmptyResponse -> {
                onErrorReturn(
                    "HTTP 204. Returned NOTHING.",
                    false, false, true
                )
            }
        }


    }

    fun onCompleteJob(dataState: DataState<ViewStateType>) {
        // Posts to Main because setValue writes LiveData.value. Completing after publishing means
        // the completion handler sees a finished, not cancelled, Job and does nothing.
        GlobalScope.launch(Dispatchers.Main) {
            setValue(dataState)
            job.complete()
        }
    }

    /**
     * Later checks override earlier ones, so the order is SnackBar, then Dialog, then Toast, then
     * None. For example, (true, true, false) gives Dialog. A message recognised as a network error
     * clears the dialog flag, so (true, false, false) then gives None.
     */
    fun onErrorReturn(
        errorMessage: String?,
        shouldUseDialog: Boolean,
        shouldUseToast: Boolean,
        shouldUseSnackBar: Boolean,
    ) {
        var msg = errorMessage
        var useDialog = shouldUseDialog
        var responseType: ResponseType = ResponseType.None

        if (msg == null) msg = "An unknown error occurred"
        else if (Utility.isNetworkError(msg)) {
            msg = "Please check your network connection."
            useDialog = false
        }

        if (shouldUseToast) responseType = ResponseType.Toast
        if (useDialog) responseType = ResponseType.Dialog
        if (shouldUseSnackBar) responseType = ResponseType.SBACKBAR

        onCompleteJob(
            DataState.error(
                Response(
                    msg,
                    responseType,
                    ServiceTypes.ERROR_RESPONSE
                )
            )
        )
    }

    fun setValue(dataState: DataState<ViewStateType>) {
        result.value = dataState
    }

    @OptIn(InternalCoroutinesApi::class)
    private fun initNewJob() :Job {
        job = Job()
        // With onCancelling true, the handler runs as soon as cancellation begins, turning a
        // timeout or any other cancel into an error state through onErrorReturn.
        job.invokeOnCompletion(
            onCancelling = true,
            invokeImmediately = true
        ) { throwable ->
            if (job.isCancelled) {
                if (throwable != null) {
                    onErrorReturn(
                        throwable.message,
                        false, false, false
                    )
                } else
                    onErrorReturn(
                        "Unknown error.",
                        false, false, false
                    )
            } else if (job.isCompleted) {
            }
        }

        coroutineScope = CoroutineScope(Dispatchers.IO + job)
        return job
    }

    /**
     * Only the first value this LiveData emits is used.
     */
    abstract fun createCall(): LiveData<GenericApiResponse<ResponseObject>>

    abstract suspend fun refreshAuthToken()

    abstract fun loadFromCache(): LiveData<ViewStateType>

    abstract suspend fun updateLocalDb(cacheObject: CacheObject?)

    abstract fun setJob(job: Job)

    /**
     * Runs on the IO scope after TESTING_CACHE_DELAY when the cache path is chosen.
     */
    abstract suspend fun createCacheRequestAndReturn()

    abstract suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<ResponseObject>)

    abstract suspend fun loadCustomData(): LiveData<ViewStateType>?


}
