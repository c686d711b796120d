/*
 * Declares the Room queries over one course's content tree, the user's activity records and their
 * sync flags. Levels form a tree through ParentLevelId, with 0 marking a top-level row, and each
 * content belongs to a level through LinkedLevelId. Two default methods run in a transaction and
 * repeat the single-row inserts and deletes, so each batch commits or rolls back as a whole. Most
 * methods suspend. The two deletes are blocking calls, and the two LiveData queries emit again
 * when their table changes.
 */
package com.melmelin.allernlearning.databases.product.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.melmelin.allernlearning.api.network_responses.ContentData
import com.melmelin.allernlearning.databases.product.entity.ContentDetails
import com.melmelin.allernlearning.databases.product.entity.CustomChapterList
import com.melmelin.allernlearning.databases.product.entity.CustomSubjectList
import com.melmelin.allernlearning.databases.product.entity.LevelDetails
import com.melmelin.allernlearning.databases.product.entity.UserActivity
import com.melmelin.allernlearning.databases.product.entity.UserActivitySummary

/**
 * Access to one course database ("<courseId>.db").
 */
@Dao
interface ProductDao {

    /**
     * REPLACE overwrites a row that conflicts on its key instead of failing. The returned Long is
     * the row id of the written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserSummeryAct(summeryVo: UserActivitySummary): Long

    /**
     * Same REPLACE behaviour for a single activity row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insetUserActivityData(userAct: UserActivity): Long

    /**
     * Used by manipulateCourseStructure for each added or changed content.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insetCourseContent(courseContent: ContentDetails): Long

    /**
     * Used by manipulateCourseStructure for each added or changed level.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insetCourseLevel(courseLevel: LevelDetails): Long

    /**
     * Applies a course structure update: added or changed contents and levels replace their rows,
     * then the deleted ids are removed.
     */
    @Transaction
    suspend fun manipulateCourseStructure(
        contents: List<ContentDetails>?,
        levels: List<LevelDetails>?,
        delContents: List<Int>?,
        delLevels: List<Int>?
    ) {
        // A null list is skipped, not treated as an error. Inserts run before deletes, so an id
        // that appears both in contents and in delContents ends up deleted. For example, with
        // content 5 in both lists, row 5 is missing after the call.
        contents?.forEach { insetCourseContent(it) }
        // Levels are written after contents but inside the same transaction, so the order matters
        // only for the final state of each table.
        levels?.forEach { insetCourseLevel(it) }
        // These blocking deletes share the transaction that the annotation opens around the whole
        // method.
        delContents?.forEach { deleteCourseContent(it) }
        // The level delete runs last. Its ids are LevelId values in leveldetails.
        delLevels?.forEach { deleteCourseLevel(it) }
    }

    /**
     * Stores the activity restored from the server: its summary and its access row, both marked
     * as synced.
     */
    @Transaction
    suspend fun manipulateUserActivityData(contentList: List<ContentData>, courseCode: String) {
        // For each item the summary is written first and then the activity. Both reuse the item's
        // userActivitySummaryId, which links them.
        contentList.forEach {
            // Passed by position: after the three durations come IsSync 1 and contentStatus 0,
            // then the rating as text, then isRatingSync 1. Numbers are stored as their toString
            // text.
            insertUserSummeryAct(
                UserActivitySummary(
                    it.userActivitySummaryId, it.userId, courseCode, it.contentId, it.contentTypeCode,
                    it.accessCount, it.totalAccessDuration.toString(), it.firstAccessDuration.toString(),
                    it.lastAccessDuration.toString(), 1, 0, it.rating.toString(), 1
                )
            )
            // The activity row is stored with IsSync 1, and its access duration and rating are
            // converted to text.
            insetUserActivityData(
                UserActivity(
                    it.userActivityId, it.userId, courseCode, it.contentId, it.accessDateTime,
                    it.accessDuration.toString(), 1, it.userActivitySummaryId, it.rating.toString(),
                    it.contentTypeCode
                )
            )
        }
    }

    /**
     * Matches the row by ContentId and UserId, not by summary id, and also overwrites
     * UserActivitySummaryId with summeryID. Returns the number of rows changed, which is 0 when
     * the user has no summary for that content yet.
     */
    @Query("UPDATE UserActivitySummary SET AccessCount = :accessCount,Rating =:rating,isRatingSync= :isRatingSync,UserActivitySummaryId =:summeryID WHERE ContentId = :contentID and UserId = :userId")
    suspend fun updateUserSummeryAct(
        accessCount: Int,
        rating: String,
        isRatingSync: Int,
        contentID: Int,
        userId: String,
        summeryID: String
    ): Int

    /**
     * Writes the count into ContentTotalRating of the row whose ContentId equals contentCode.
     */
    @Query("UPDATE ContentDetails SET ContentTotalRating = :viewCount WHERE ContentId = :contentCode")
    suspend fun updateContentViewCount(contentCode: String, viewCount: Int)

    /**
     * Sets IsSync to 1 for a single activity, chosen by its id.
     */
    @Query("UPDATE UserActivity SET IsSync = 1 WHERE UserActivityId = :activityId")
    suspend fun updateUserActivitySyncStatus(activityId: String)

    /**
     * Changes only the rating. The summary is chosen by UserActivitySummaryId.
     */
    @Query("UPDATE UserActivitySummary SET Rating = :rating WHERE UserActivitySummaryId = :summeryId")
    suspend fun updateUserActivitySummeryRating(rating: String, summeryId: String)

    /**
     * Blocking call. It is used from manipulateCourseStructure within its transaction.
     */
    @Query("DELETE FROM ContentDetails where ContentId = :contentId")
    fun deleteCourseContent(contentId: Int)

    /**
     * Blocking call, also used from manipulateCourseStructure.
     */
    @Query("DELETE FROM leveldetails where LevelId = :levelId")
    fun deleteCourseLevel(levelId: Int)

    /**
     * Returns top-level rows limited to the listed ids. An empty list matches no row.
     */
    @Query("SELECT * FROM LevelDetails where ParentLevelId = 0 and LevelId in(:assignedSubjects) ")
    suspend fun getLevel1data(assignedSubjects: List<Int>): List<LevelDetails>

    /**
     * LiveData form of the child-level query. It emits again whenever LevelDetails is written.
     */
    @Query("SELECT * FROM LevelDetails where ParentLevelId = :parentLevelID ")
    fun getLevelData(parentLevelID: Int): LiveData<List<LevelDetails>>

    /**
     * One-shot form of the same child-level query.
     */
    @Query("SELECT * FROM LevelDetails where ParentLevelId = :parentLevelID ")
    suspend fun getNextLevelData(parentLevelID: Int): List<LevelDetails>

    /**
     * Returns the contents attached to one level through LinkedLevelId.
     */
    @Query("SELECT * FROM ContentDetails where LinkedLevelId = :levelId")
    suspend fun getContentData(levelId: Int): List<ContentDetails>

    /**
     * Null when no level has that id.
     */
    @Query("SELECT SequenceNo FROM LevelDetails where LevelId = :levelId ")
    suspend fun getLevelSequenceNumber(levelId: Int): Int?

    @Query("SELECT * FROM ContentDetails where ContentId = :contentId")
    fun getContentDetail(contentId: Int): LiveData<ContentDetails>

    /**
     * Counts the top-level rows, which are those with ParentLevelId 0. The count is 0 when none
     * are stored.
     */
    @Query("SELECT count(*) from  LevelDetails where ParentLevelId =0")
    suspend fun checkLevel1dataAvailability(): Long?

    @Query("select * from UserActivitySummary where ContentId = :contentId and UserId = :userId")
    suspend fun getAVAccessCount(contentId: String, userId: String): UserActivitySummary?

    @Query("SELECT Count(1) as totalContentCount, Count(B.UserActivitySummaryId) as contentAccessCount , (Count(B.UserActivitySummaryId) * 100 / Count(1)) as percentAccess FROM ContentDetails A Left join UserActivitySummary B on A.ContentId = B.ContentId and UserId = :userID where A.ContentCode like :whereClause")
    suspend fun getChapterWisePercentAccess(userID: String, whereClause: String): CustomChapterList?

    @Query("SELECT Count(1) as totalContentCount, Count(B.UserActivitySummaryId) as contentAccessCount , (Count(B.UserActivitySummaryId) * 100 / Count(1)) as percentAccess FROM ContentDetails A Left join UserActivitySummary B on A.ContentId = B.ContentId and UserId = :userId where A.ContentCode like :whereClause")
    suspend fun getSubjectWisePercentAccess(userId: String, whereClause: String): CustomSubjectList?

    @Query("Select UserActivityId from useractivity where UserActivityId = :activityId")
    suspend fun getIndividualActivityId(activityId: String): String?

    @Query("SELECT InfoValue from DBInfo WHERE InfoName = 'CreatedDate'")
    suspend fun getDbInfoLastUpdateValue(): String?
}
