/*
 * Builds the level-2 dashboard state from a local per-course database, without a network call.
 * createCacheRequestAndReturn attaches loadCustomData's LiveData to the inherited result on the
 * main thread and hands each emitted state to onCompleteJob as DataState.data. loadCustomData
 * reads the next-level rows for level, fetches a chapter-wise progress record for each row, copies
 * the row's level fields onto it and publishes the list.
 */
package com.melmelin.allernlearning.reposatory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.melmelin.allernlearning.api.network_responses.GenericResponse
import com.melmelin.allernlearning.databases.product.ProductDatabaseClient
import com.melmelin.allernlearning.databases.product.entity.CustomChapterList
import com.melmelin.allernlearning.ui.DataState
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardViewState
import com.melmelin.allernlearning.utils.AbsentLiveData
import com.melmelin.allernlearning.utils.ApiSuccessResponse
import com.melmelin.allernlearning.utils.GenericApiResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class Level2DetailsResource(
    private val repository: DashBoardRepository,
    val dbName: String,
    val level: Int,
    private val userId: String,
    private val subjectSeqNumber: String,
    isNetworkAvailable: Boolean,
    isNetworkRequest: Boolean,
    shouldCancelIfNoInternet: Boolean,
    shouldLoadFromCache: Boolean
) :
    NetworkBoundResource<GenericResponse, Any, DashBoardViewState>(
        isNetworkAvailable,
        isNetworkRequest,
        shouldCancelIfNoInternet,
        shouldLoadFromCache
    ) {
    override suspend fun createCacheRequestAndReturn() {
        // MediatorLiveData.addSource must be called on the main thread, so the source is attached
        // inside withContext(Dispatchers.Main).
        withContext(Dispatchers.Main) {
            result.addSource(loadCustomData()) {
                onCompleteJob(DataState.data(it, null))
            }
        }

    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<GenericResponse>) {

    }

    /**
     * Returns AbsentLiveData rather than an API call. handleApiSuccessResponse and updateLocalDb
     * are likewise empty, so the shown data comes from loadCustomData.
     */
    override fun createCall(): LiveData<GenericApiResponse<GenericResponse>> {
        return AbsentLiveData.create()

    }

    override fun setJob(job: Job) {
        repository.addJob("getLevel2Data", job)
    }

    override fun loadFromCache() = AbsentLiveData.create<DashBoardViewState>()

    override suspend fun updateLocalDb(cacheObject: Any?) {
    }

    override suspend fun loadCustomData(): LiveData<DashBoardViewState> {
        // Opens the database file named dbName plus ".db", for example "bio.db". A null instance
        // or DAO makes db null.
        val db =
            ProductDatabaseClient.getInstance(
                repository.sessionManager.application,
                "$dbName.db"
            )?.productDatabase?.productDao
        val data = db?.getNextLevelData(level)

        val list = ArrayList<CustomChapterList>()
        // Both db and its query result must be non-null; otherwise !! throws NullPointerException
        // and no list is built.
        for (item in data!!) {
            // The second argument is dbName, "_", subjectSeqNumber, ".", sequenceNo, ".%". For
            // example, dbName "bio", subjectSeqNumber "3" and sequenceNo 2 give "bio_3.2.%". A
            // null record throws at the !!.
            var itm = ProductDatabaseClient.getInstance(
                repository.sessionManager.application,
                "$dbName.db"
            )?.productDatabase?.productDao?.getChapterWisePercentAccess(
                userId,
                dbName + "_" + subjectSeqNumber + "." + item.sequenceNo + ".%"
            )!!

            itm.levelId = item.levelId
            itm.levelDisplayName = item.levelDisplayName
            itm.courseId = dbName
            itm.parentLevelId = item.parentLevelId
            itm.seqNo = item.sequenceNo
            list.add(itm)
        }

        val returnObj = MediatorLiveData<DashBoardViewState>()
        returnObj.value = DashBoardViewState(
            null, null, null, list, null, null, null, null, null, null
        )
        return returnObj
    }

    override suspend fun refreshAuthToken() {
    }
}
