/*
 * Declares the app's default Room database over eight entity tables at schema version 1, with no
 * exported schema. Room generates the implementation behind the four DAO getters, and all of them
 * share this one database, so course, token, user and config data live in the same file.
 */
package com.melmelin.allernlearning.databases.allern

import androidx.room.Database
import androidx.room.RoomDatabase
import com.melmelin.allernlearning.databases.allern.dao.AppConfigDao
import com.melmelin.allernlearning.databases.allern.dao.AuthTokenDao
import com.melmelin.allernlearning.databases.allern.dao.UserCourseDao
import com.melmelin.allernlearning.databases.allern.dao.UserDao
import com.melmelin.allernlearning.databases.allern.entity.AssignedSubject
import com.melmelin.allernlearning.databases.allern.entity.AuthToken
import com.melmelin.allernlearning.databases.allern.entity.Configs
import com.melmelin.allernlearning.databases.allern.entity.Course
import com.melmelin.allernlearning.databases.allern.entity.FreeCourseGroup
import com.melmelin.allernlearning.databases.allern.entity.User
import com.melmelin.allernlearning.databases.allern.entity.UserContentDownloadDetails
import com.melmelin.allernlearning.databases.allern.entity.UserContentDownloadSummery

//Default Room DB
@Database(
    entities = [Course::class, AuthToken::class, User::class, Configs::class, FreeCourseGroup::class, AssignedSubject::class, UserContentDownloadDetails::class, UserContentDownloadSummery::class],
    version = 1, exportSchema = false
)
/**
 * Abstract so that Room generates the subclass. Any change to the entity list or to a column needs
 * the version raised and a migration, or Room fails when it opens the existing file.
 */
abstract class AppDatabase : RoomDatabase() {

    //Room Dao
    abstract val userCourseDao: UserCourseDao
    abstract val authTokenDao: AuthTokenDao
    abstract val userDao: UserDao
    abstract val appConfigDao: AppConfigDao


    companion object {
        const val DATABASE_NAME = "allerndb"
    }
}
