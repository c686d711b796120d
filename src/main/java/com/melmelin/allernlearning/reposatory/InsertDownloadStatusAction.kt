/*
 * Fills in the device user id on a download-details record and inserts it through the repository's
 * user-course DAO, all on the IO dispatcher.
 */
package com.melmelin.allernlearning.reposatory

import com.melmelin.allernlearning.databases.allern.entity.UserContentDownloadDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InsertDownloadStatusAction(
    private val repository: DashBoardRepository
    , private val usersContent: UserContentDownloadDetails) {
    suspend operator fun invoke(
    ) {
        withContext(Dispatchers.IO) {
            // If the preference key is absent, the default "" is returned, so the record gets an
            // empty user id.
            val userId = repository.sharedPreferences.getString(
                "com.melmelin.allernlearning.APP_DEVICE_USER_ID",
                ""
            )
            usersContent.userId = userId!!

            repository.userCourseDao.insertUserCourseDownloadDetails(usersContent)
        }
    }

}
