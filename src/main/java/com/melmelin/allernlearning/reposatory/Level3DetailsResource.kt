/*
 * Builds the level-3 dashboard state from repository data rather than from a network response.
 * createCacheRequestAndReturn attaches loadCustomData's LiveData to the inherited result on the
 * main thread and hands each emitted state to onCompleteJob as DataState.data. loadCustomData
 * fills an item list through repository.recursivePopulateData and places the result in the fifth
 * slot of DashBoardViewState, with every other field null.
 */
package com.melmelin.allernlearning.reposatory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.melmelin.allernlearning.api.network_responses.UserActivityRestoreResponse
import com.melmelin.allernlearning.databases.product.entity.Item
import com.melmelin.allernlearning.ui.DataState
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardViewState
import com.melmelin.allernlearning.utils.AbsentLiveData
import com.melmelin.allernlearning.utils.ApiSuccessResponse
import com.melmelin.allernlearning.utils.GenericApiResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.invoke

class Level3DetailsResource(
    private val repository: DashBoardRepository,
    private val courseId:String,
    private val levelId:Int,
    isNetworkAvailable: Boolean,
    isNetworkRequest: Boolean,
    shouldCancelIfNoInternet: Boolean,
    shouldLoadFromCache: Boolean
) :
    NetworkBoundResource<UserActivityRestoreResponse,
            UserActivityRestoreResponse, DashBoardViewState>(
        isNetworkAvailable,
        isNetworkRequest,
        shouldCancelIfNoInternet,
        shouldLoadFromCache
    ) {
    override suspend fun createCacheRequestAndReturn() {
        // Dispatchers.Main { } is the kotlinx invoke shorthand for withContext(Dispatchers.Main).
        // It is needed because addSource must run on the main thread.
        Dispatchers.Main {
            result.addSource(loadCustomData()) {
                onCompleteJob(DataState.data(it, null))
            }
        }

    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<UserActivityRestoreResponse>) {
        // A successful response is not read. The code reruns the cache path, which attaches a
        // fresh loadCustomData source to result.
        createCacheRequestAndReturn()
    }

    override fun createCall(): LiveData<GenericApiResponse<UserActivityRestoreResponse>> {
        return AbsentLiveData.create()
    }

    override fun setJob(job: Job) {
        // The repository keeps this job under the key "getlevel3details".
        repository.addJob("getlevel3details",job)
    }

    override fun loadFromCache()= AbsentLiveData.create<DashBoardViewState>()
    override suspend fun updateLocalDb(cacheObject: UserActivityRestoreResponse?) {

    }

    override suspend fun loadCustomData(): LiveData<DashBoardViewState> {
        val items = ArrayList<Item>()
        // Starts recursivePopulateData with a new empty list and 0 as its second argument,
        // alongside courseId and levelId.
        val level3List=repository.recursivePopulateData(courseId,0,levelId,items)
        val mediatorLiveData = MediatorLiveData<DashBoardViewState>()
        mediatorLiveData.value= DashBoardViewState(null, null, null, null, level3List, null, null, null, null, null)
        return mediatorLiveData;
    }

    override suspend fun refreshAuthToken() {
    }
}
