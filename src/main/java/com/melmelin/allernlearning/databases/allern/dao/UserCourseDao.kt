/*
 * Reads, writes and deletes a user's courses, free course groups, assigned subjects and content
 * download records, mostly scoped by a user id column from DbContract. Every insert uses REPLACE,
 * so a row with an existing primary key is overwritten and the call returns the row id. Each
 * delete clears one table for one user and leaves other users' rows. Download state lives in two
 * tables: per-content detail rows, whose status is updated in place by content id, and per-device
 * summaries read newest first.
 */
package com.melmelin.allernlearning.databases.allern.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melmelin.allernlearning.databases.allern.DbContract
import com.melmelin.allernlearning.databases.allern.entity.AssignedSubject
import com.melmelin.allernlearning.databases.allern.entity.Course
import com.melmelin.allernlearning.databases.allern.entity.FreeCourseGroup
import com.melmelin.allernlearning.databases.allern.entity.UserContentDownloadDetails
import com.melmelin.allernlearning.databases.allern.entity.UserContentDownloadSummery

/**
 * Every method here is suspend except getCourseList, which Room runs on the caller's thread, so
 * that one must not be called from the main thread.
 */
@Dao
interface UserCourseDao {

    //Queries
    @Query("SELECT * FROM ${DbContract.UserCourses.TABLE_NAME} WHERE ${DbContract.UserCourses.COLUMN_CURRENT_USER_ID} = :userID ")
    fun getCourseList(userID: String): List<Course?>?

    @Query("Select * FROM ${DbContract.UserCourses.TABLE_NAME} WHERE ${DbContract.UserCourses.COLUMN_CURRENT_USER_ID} = :userID and ${DbContract.UserCourses.COLUMN_COURSE_IS_FREE} = 1 Order By ${DbContract.UserCourses.COLUMN_COURSE_PUBLISHER_ID}")
    suspend fun getFreeCourse(userID: String): List<Course>

    /**
     * The user's courses stored under one publisher id: paid courses have 0, the courses of a free
     * course group have the group's publisher id.
     */
    @Query("Select * from ${DbContract.UserCourses.TABLE_NAME} WHERE ${DbContract.UserCourses.COLUMN_CURRENT_USER_ID} = :userID and ${DbContract.UserCourses.COLUMN_COURSE_PUBLISHER_ID} = :publisherID Order By ${DbContract.UserCourses.COLUMN_COURSE_PUBLISHER_ID}")
    suspend fun getPaidCourse(userID: String, publisherID: Int): List<Course>

    /**
     * Removes only this user's Course rows. Free course groups and assigned subjects have their
     * own delete queries below.
     */
    @Query("Delete from ${DbContract.UserCourses.TABLE_NAME} WHERE ${DbContract.UserCourses.COLUMN_CURRENT_USER_ID} = :userID")
    suspend fun deleteUserCourses(userID: String)

    /**
     * Applies no publisher or free filter and returns all of the user's courses sorted ascending
     * by publisher id. The list is empty if the user has none.
     */
    @Query("Select * from ${DbContract.UserCourses.TABLE_NAME} WHERE ${DbContract.UserCourses.COLUMN_CURRENT_USER_ID} = :userID Order By ${DbContract.UserCourses.COLUMN_COURSE_PUBLISHER_ID}")
    suspend fun getAllPaidCourse(userID: String): List<Course>

    /**
     * Groups come back sorted ascending by the grouping column, with an empty list when the user
     * has none.
     */
    @Query("Select * from ${DbContract.FreeCoursesGroup.TABLE_NAME} WHERE ${DbContract.FreeCoursesGroup.COLUMN_CURRENT_USER_ID} = :userID Order By ${DbContract.FreeCoursesGroup.COLUMN_FREE_COURSE_GROUPING}")
    suspend fun getFreeCourseGroup(userID: String): List<FreeCourseGroup>

    /**
     * Leaves the user's Course rows in place, so courses that belong to a group survive this
     * delete.
     */
    @Query("Delete from ${DbContract.FreeCoursesGroup.TABLE_NAME} WHERE ${DbContract.FreeCoursesGroup.COLUMN_CURRENT_USER_ID} = :userID")
    suspend fun deleteUserFreeCoursesGroup(userID: String)

    /**
     * Matches on both user and course. A null courseID compares with = and so matches no rows. The
     * end date is a String column, so the sort is text order, which equals date order only for
     * zero-padded year-first formats; null end dates sort first.
     */
    @Query("Select * from ${DbContract.AssignedSubject.TABLE_NAME} WHERE ${DbContract.AssignedSubject.COLUMN_USER_ID} = :userID And ${DbContract.AssignedSubject.COLUMN_SUBJECT_COURSE} = :courseID Order By ${DbContract.AssignedSubject.COLUMN_ENDDATE} ASC")
    suspend fun getUserAssignedSubjects(userID: String, courseID: String?): List<AssignedSubject>

    /**
     * Deletes the user's assigned subjects across every course, not just one course.
     */
    @Query("Delete from ${DbContract.AssignedSubject.TABLE_NAME} WHERE ${DbContract.AssignedSubject.COLUMN_USER_ID} = :userID")
    suspend fun deleteUserCoursesSubjects(userID: String)

    /**
     * REPLACE removes any row with the same primary key before inserting this one, and the
     * returned Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCourse(course: Course): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFreeCourseGroup(courseGroup: FreeCourseGroup): Long

    /**
     * AssignedSubject's key is subjectId alone, so a subject with the same id for another user or
     * course replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSubjects(subject: AssignedSubject): Long


    //Get the content downloaded Details
    @Query("Select * from ${DbContract.UserContentDownloadDetails.TABLE_NAME} WHERE ${DbContract.UserContentDownloadDetails.COLUMN_CURRENT_SUBJECT_ID} = :subjectId And ${DbContract.UserContentDownloadDetails.COLUMN_CURRENT_USER} = :userID Order By ${DbContract.UserContentDownloadDetails.COLUMN_PRIMARY_KEY} ASC")
    suspend fun getDownLoadedContentData(subjectId: Int, userID: String): List<UserContentDownloadDetails>

    //Get all the content downloaded Details
    @Query("Select * from ${DbContract.UserContentDownloadDetails.TABLE_NAME} WHERE ${DbContract.UserContentDownloadDetails.COLUMN_CURRENT_USER} = :userID Order By ${DbContract.UserContentDownloadDetails.COLUMN_CURRENT_SUBJECT_ID} ASC")
    suspend fun getAllDownLoadedContentData(userID: String): List<UserContentDownloadDetails>

    //Get the content downloaded Summary
    @Query("Select * from ${DbContract.UserContentDownloadDetails.TABLE_NAME_SUMMERY} WHERE ${DbContract.UserContentDownloadDetails.COLUMN_DEVICE} = :currentDeviceId and ${DbContract.UserContentDownloadDetails.COLUMN_USER} = :userId Order By ${DbContract.UserContentDownloadDetails.COLUMN_LAST_UPDATE_DATE} DESC")
    suspend fun getDownLoadedContentSummeryData(currentDeviceId: String, userId: String): List<UserContentDownloadSummery>

    //Get status of downloaded content
    @Query("Select * from ${DbContract.UserContentDownloadDetails.TABLE_NAME} WHERE ${DbContract.UserContentDownloadDetails.COLUMN_CONTENT_ID} = :contentId")
    suspend fun getDownloadStateOfContent(contentId: Int): UserContentDownloadDetails?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserCourseDownloadDetails(contentDetails: UserContentDownloadDetails): Long

    /**
     * REPLACE overwrites a summary with the same key. getDownLoadedContentSummeryData then lists
     * summaries for one device and user, most recently updated first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserCourseDownloadSummery(contentSummery: UserContentDownloadSummery): Long

    //Update the content download status
    @Query("UPDATE ${DbContract.UserContentDownloadDetails.TABLE_NAME} SET ${DbContract.UserContentDownloadDetails.COLUMN_CONTENT_STATE}  = :status WHERE ${DbContract.UserContentDownloadDetails.COLUMN_CONTENT_ID} = :contentId")
    suspend fun updateContentDownloadStatus(status: Int, contentId: Int)
}
