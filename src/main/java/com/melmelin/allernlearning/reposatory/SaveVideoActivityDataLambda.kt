/*
 * Records one video access or rating in the course's own database and publishes the outcome to a
 * dashboard LiveData. invoke runs insertData on the IO dispatcher, waits for it, then posts a view
 * state carrying the new UserActivity, or null when only a rating was saved, followed by a
 * loading-false state. insertData finds the summary row for this content and user, then updates it
 * or inserts a new one. For an access, meaning an empty rating, it also adds a per-access
 * UserActivity row linked to that summary's ID. Each database call fetches the client for
 * "$courseCode.db" again, and a null anywhere in the safe-call chain skips that call silently.
 */
package com.melmelin.allernlearning.reposatory

import androidx.lifecycle.MediatorLiveData
import com.melmelin.allernlearning.databases.product.ProductDatabaseClient
import com.melmelin.allernlearning.databases.product.entity.UserActivity
import com.melmelin.allernlearning.databases.product.entity.UserActivitySummary
import com.melmelin.allernlearning.ui.DataState
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardViewState
import com.melmelin.allernlearning.utils.Utility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class SaveVideoActivityDataLambda(
    private val repository: DashBoardRepository,
    private val rating: String,
    private val courseCode: String,
    private val contentId: Int,
    private val userID: String,
    private val contentTypeCode: String,
    private val totalAccessDuration: String,
    private val accessDuration: String,
    private val date: String,
    private val result: MediatorLiveData<DataState<DashBoardViewState>>
) {
    /**
     * result.value is assigned directly after the await, so the coroutine calling this must run
     * where LiveData.setValue is allowed, the main thread.
     */
    suspend fun invoke(coroutineScope: CoroutineScope) {
        val response = coroutineScope.async(Dispatchers.IO) {
            insertData()
        }

        // The nullable cast lets the rating path's null through, so the posted view state then
        // carries no UserActivity.
        val userActivity = response.await() as UserActivity?
        val viewState = DashBoardViewState(
            null, null, null, null, null, null, null, userActivity, null, null
        )
        result.value = DataState.data(
            data = viewState, response = null
        )
        // Posted after the data state, so active observers receive the data first and then the end
        // of loading.
        result.value = DataState.loading(isLoading = false)
    }

    private suspend fun insertData(): Any? {
        val recordCheck = ProductDatabaseClient.getInstance(
            repository.sessionManager.application, "$courseCode.db"
        )?.productDatabase?.productDao?.getAVAccessCount(
            contentId.toString(), userID
        )

        var accessCount = 0
        var avRating = ""
        var isRatingSync = 0
        // A fresh ID is made up front and replaced below when a record exists, so the activity row
        // always points at the summary that was actually updated or inserted.
        var userActivitySummaryID =
            Utility.getUniqueID("AVS", userID)
        // A stored row with a negative accessCount counts as absent, so a second summary row is
        // inserted instead. Example: a stored count of 2 and an empty rating give an updated count
        // of 3.
        if (recordCheck != null && recordCheck.accessCount >= 0) {
            userActivitySummaryID = recordCheck.userActivitySummaryId
            accessCount = recordCheck.accessCount
            isRatingSync = recordCheck.isRatingSync
            avRating = recordCheck.rating
            // A new rating replaces the stored one and marks it unsynced; otherwise the access is counted
            if (rating.isNotEmpty()) {
                avRating = rating
                isRatingSync = 0
            } else {
                accessCount += 1
            }
            ProductDatabaseClient.getInstance(
                repository.sessionManager.application, "$courseCode.db"
            )?.productDatabase?.productDao?.updateUserSummeryAct(
                accessCount = accessCount,
                rating = avRating,
                isRatingSync = isRatingSync,
                contentID = contentId,
                userId = userID,
                summeryID = userActivitySummaryID
            )
        } else {
            // First record: an access counts 1 with an empty rating, a rating is kept with no
            // access counted. The remaining flags start at 0.
            val tempInsertableData = UserActivitySummary(
                userActivitySummaryID,
                userID,
                courseCode,
                contentId,
                contentTypeCode,
                if (rating.isEmpty()) 1 else 0,
                totalAccessDuration,
                accessDuration,
                accessDuration,
                0,
                0,
                rating,
                0
            )
            ProductDatabaseClient.getInstance(
                repository.sessionManager.application, "$courseCode.db"
            )?.productDatabase?.productDao?.insertUserSummeryAct(
                tempInsertableData
            )
        }
        // A rating alone adds no activity row and returns null.
        if (rating.isNotEmpty()) return null
        val userActivityID =
            Utility.getUniqueID("AVI", userID)
        // With an existing record, avRating holds the stored rating. For a new record it stays
        // empty, because this point is reached only when rating is empty.
        val insertableData = UserActivity(
            userActivityID,
            userID,
            courseCode,
            contentId,
            date,
            accessDuration,
            0,
            userActivitySummaryID,
            avRating,
            contentTypeCode
        )
        ProductDatabaseClient.getInstance(
            repository.sessionManager.application, "$courseCode.db"
        )?.productDatabase?.productDao?.insetUserActivityData(
            insertableData
        )
        return insertableData
    }
}
