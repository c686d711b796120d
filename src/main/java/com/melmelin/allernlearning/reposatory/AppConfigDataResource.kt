/*
 * Fetches the app configuration for the dashboard from the service and stores it in the local
 * database and preferences. It then answers with the configs read back from the database, wrapped
 * in a DashBoardViewState. On a success response, handleApiSuccessResponse writes the body through
 * updateLocalDb and then calls createCacheRequestAndReturn. That call attaches the DAO-backed
 * LiveData to the inherited result, so the completion value comes from the database rather than
 * from the response itself. The request is keyed by the app id integer resource.
 */
package com.melmelin.allernlearning.reposatory

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.databases.allern.entity.AppConfigVo
import com.melmelin.allernlearning.ui.DataState
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardViewState
import com.melmelin.allernlearning.utils.AbsentLiveData
import com.melmelin.allernlearning.utils.ApiSuccessResponse
import com.melmelin.allernlearning.utils.GenericApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class AppConfigDataResource(private val repository: DashBoardRepository,
                            isNetworkAvailable: Boolean,
                            isNetworkRequest: Boolean,
                            shouldCancelIfNoInternet: Boolean,
                            shouldLoadFromCache : Boolean
) : NetworkBoundResource<AppConfigVo, AppConfigVo,
        DashBoardViewState>(isNetworkAvailable, isNetworkRequest, shouldCancelIfNoInternet, shouldLoadFromCache) {

    /**
     * switchMap swaps in a fresh inner LiveData each time the DAO's config LiveData emits, and
     * that inner value is set only once an observer becomes active.
     */
    override fun loadFromCache(): LiveData<DashBoardViewState> =
        Transformations.switchMap(repository.appConfigDao.getAppConfigs()) { configs ->
            object : LiveData<DashBoardViewState>(){
                override fun onActive() {
                    super.onActive()
                    // Only configs is passed, so every other view-state field takes its default
                    // value.
                    value = DashBoardViewState(
                        configs = configs
                    )
                }
            }
        }

    override suspend fun loadCustomData(
    ): LiveData<DashBoardViewState> {
        return AbsentLiveData.create()
    }

    override suspend fun updateLocalDb(
        cacheObject: AppConfigVo?
    ) {

        // Deleting before inserting makes the write a replacement of the stored configs rather
        // than an addition to them.
        repository.appConfigDao.delete()
        repository.appConfigDao.insert(cacheObject?.configs)
        repository.sharedPrefsEditor.putString(
            "com.melmelin.allernlearning.APP_LABEL_ALL_FREE_COURSES",
            cacheObject?.configs?.labels?.freeCourse
        ).commit()
        // Country codes are written only when a body exists, so a null body leaves the previous
        // list in place.
        cacheObject?.let {
            repository.sessionManager.setList(
                "com.melmelin.allernlearning.APP_LABEL_COUNTRY_CODES",
                cacheObject.configs.countryCode
            )
        }

    }

    override suspend fun createCacheRequestAndReturn() {

        // addSource attaches an observer, and LiveData requires that on the main thread.
        withContext(Dispatchers.Main) {

            // finishing by viewing the db cache
            result.addSource(loadFromCache()) { viewState ->
                onCompleteJob(
                    DataState
                        .data(
                            data = viewState,
                            response = null
                        )
                )
            }
        }
    }

    override suspend fun handleApiSuccessResponse(
        response: ApiSuccessResponse<AppConfigVo>
    ) {

        //Update local database

        updateLocalDb(response.body)

        // Runs after updateLocalDb, so the state read back from the database already holds the
        // fetched configs.
        createCacheRequestAndReturn()

    }

    override fun createCall(): LiveData<GenericApiResponse<AppConfigVo>> {
        // The app id comes from an integer resource, so the build's resources decide which
        // configuration is requested.
        return repository.service.getAppConfig(
            repository.sessionManager.application.resources.getInteger(R.integer.app_id)
        )
    }

    override fun setJob(job: Job) {
        repository.addJob("dashboardappconfiguration", job)
    }

    override suspend fun refreshAuthToken() {
        repository.sessionManager.checkAndValidateToken(repository.service)
    }


}
