/*
 * Builds the list of level summaries for a course from its local product database, with no network
 * call: createCall returns absent LiveData and the API, cache-write and token hooks do nothing.
 * createCacheRequestAndReturn switches to the main dispatcher and adds loadCustomData's LiveData
 * as a source of result, passing each emitted state to onCompleteJob as data. loadCustomData reads
 * the rows for the requested level ids and fetches access data for each level. It copies that
 * level's fields onto the access data and wraps the collected list in Subjects with the mode flag.
 */
package com.melmelin.allernlearning.reposatory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.melmelin.allernlearning.api.network_responses.GenericResponse
import com.melmelin.allernlearning.databases.product.ProductDatabaseClient
import com.melmelin.allernlearning.databases.product.entity.CustomSubjectList
import com.melmelin.allernlearning.databases.product.entity.Subjects
import com.melmelin.allernlearning.ui.DataState
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardViewState
import com.melmelin.allernlearning.utils.AbsentLiveData
import com.melmelin.allernlearning.utils.ApiSuccessResponse
import com.melmelin.allernlearning.utils.GenericApiResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * This class is used to fetch the Level data.
 *
 * @param repository instance for repository.
 * @param dbName the dataBaseName of the respective course chosen by user.
 * @param subjects list of levels selected for getting Level details
 * @param userId The currently logged in user id.
 * @param mode flag passed on to the resulting [Subjects]
 */
class LevelDetailsResource(
    private val repository: DashBoardRepository,
    private val dbName: String,
    private val subjects: List<Int>,
    private val userId: String,
    private val mode: Boolean,
    isNetworkAvailable: Boolean,
    isNetworkRequest: Boolean,
    shouldCancelIfNoInternet: Boolean,
    shouldLoadFromCache: Boolean
) : NetworkBoundResource<GenericResponse, Any, DashBoardViewState>(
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
        // The database file is dbName plus ".db", so dbName "abc" opens "abc.db"; if the instance,
        // database or dao is null, the chain yields null, the loop is skipped and an empty list is
        // published.
        val levelDBInstance = ProductDatabaseClient.getInstance(
            repository.sessionManager.application,
            "$dbName.db"
        )
        val levelDao = levelDBInstance?.productDatabase?.productDao

        val levelCountData: MutableList<CustomSubjectList> = mutableListOf()
        levelDao?.getLevel1data(subjects)?.let {
            it.forEach {
                // Same file name as levelDBInstance, so both lookups target the same course
                // database.
                val subjectDBInstance = ProductDatabaseClient.getInstance(
                    repository.sessionManager.application,
                    "$dbName.db"
                )
                val subjectDao = subjectDBInstance?.productDatabase?.productDao
                // The pattern joins the course name and the level's sequence number, e.g. dbName
                // "abc" and sequenceNo 3 give "abc_3.%".
                val subjectList = subjectDao?.getSubjectWisePercentAccess(
                    userId,
                    "${dbName}_${it.sequenceNo}.%"
                )

                // The !! throws a NullPointerException when subjectList is null, which ends the
                // whole load rather than skipping one level.
                subjectList!!.levelId = it.levelId
                subjectList.levelDisplayName = it.levelDisplayName
                // Each entry is tagged with the database name as its course id, alongside the
                // level fields copied from the level row.
                subjectList.courseId = dbName
                subjectList.parentLevelId = it.parentLevelId
                subjectList.imagePath = it.imagePath
                subjectList.sequenceNo = it.sequenceNo

                levelCountData.add(subjectList)
            }
        }

        // Entries keep the order in which getLevel1data returned the levels.
        val subjectsList = Subjects(mode, levelCountData)

        // Assigning value directly must happen on the main thread, which holds because
        // createCacheRequestAndReturn calls this inside withContext(Dispatchers.Main).
        return MediatorLiveData<DashBoardViewState>().apply {
            // Only the third argument, the Subjects list, is filled; every other slot of the state
            // is null.
            value = DashBoardViewState(
                null, null, subjectsList, null, null, null, null, null, null, null
            )
        }
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {}

    override suspend fun createCacheRequestAndReturn() {
        // MediatorLiveData.addSource is a main-thread method, so the source is attached from the
        // main dispatcher.
        withContext(Dispatchers.Main) {
            result.addSource(loadCustomData()) {
                /**
                 * Publishes the loaded level list.
                 */
                onCompleteJob(
                    DataState.data(
                        data = it,
                        response = null
                    )
                )
            }
        }
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<GenericResponse>) {
    }

    override fun createCall(): LiveData<GenericApiResponse<GenericResponse>> {
        return AbsentLiveData.create()
    }

    override fun setJob(job: Job) {
        // Registers the job under the key "getLevelData" so the repository can track it by that
        // name.
        repository.addJob("getLevelData", job)
    }

    override suspend fun refreshAuthToken() {
    }

}
