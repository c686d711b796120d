/*
 * Defines the closed set of requests the dashboard can raise, one subclass per request, each
 * carrying only the values that request needs. Requests without input are singleton objects;
 * requests with input are mostly data classes, so two instances with equal fields compare equal
 * and print their fields. A consumer can switch over an event with a `when` and read the typed
 * fields of the matched case.
 */
package com.melmelin.allernlearning.ui.dashboard.state

import com.melmelin.allernlearning.databases.product.entity.CustomCourseList
import com.melmelin.allernlearning.databases.product.entity.UserActivity

/**
 * Because the class is sealed, every subclass must be declared in this package and module. A
 * `when` expression over it can therefore be exhaustive without an `else`, and adding a case makes
 * such expressions stop compiling until they handle it.
 */
sealed class DashBoardStateEvent{

    //user product event
    object UserProductDetailEvent: DashBoardStateEvent()

    //user downloaded book list
    object UserDownloadedBookList: DashBoardStateEvent()

    //if free product added
    data class UserFreeProductDetailEvent(val publisherId: Int): DashBoardStateEvent()

    /**
     * An `object` holds no state, so every use of it is the same instance and equality is
     * identity.
     */
    object UserProductDetailEventOffline: DashBoardStateEvent()

    //on scan result
    data class ScanResultDetail(val scanCode: String,
        val scanType: String,
                           val source: String): DashBoardStateEvent()

    //on product scan
    data class AssignProduct(val courseId: String,
        val subjectId: String,
                             val uaCode: String,
                             val latLong: String): DashBoardStateEvent()

    /**
     * As a data class, equality compares the `subjects` list by content together with `dbName`.
     */
    data class UserLevel1DataEvent(val subjects: List<Int>, val dbName: String): DashBoardStateEvent()

    /**
     * This is a plain class, not a data class, so two instances with the same `list` and
     * `courseId` are not equal and no `copy` or field-based `toString` is generated.
     */
    class UserLevel1DataEventOffline(val list:List<Int>, val courseId: String): DashBoardStateEvent()

    /**
     * `parentSeqNumber` is carried as a `String`, unlike the `Int` level id.
     */
    data class UserLevel2DataEvent(val levelId: Int,
        val dbName: String,
                                   val parentSeqNumber: String): DashBoardStateEvent()

    /**
     * Keyed by `courseId` rather than the `dbName` used by the level 1 and level 2 data events.
     */
    data class UserLevel3DataEvent(val levelId: Int,
        val courseId: String): DashBoardStateEvent()

    //downloaded video list
    data class DownloadedDataEvent(val courseId: String,
                                   val subjectId: Int): DashBoardStateEvent()

    //on video delete
    data class DownloadedVideoDeleteEvent(val courseId: String, val contentId: Int): DashBoardStateEvent()

    /**
     * Both fields are free-form strings, and nothing here limits which `messageType` values are
     * allowed.
     */
    data class UserMessageEvent(val messageType: String, val message: String): DashBoardStateEvent()

    //change password
    data class ChangePasswordEvent(val currentPass: String,
        val newPass: String,
                                   val confirmPass: String): DashBoardStateEvent()

    //videos activity
    data class SaveVideoActivityEvent(val date: String,
        val contentId: Int,
                                      val accessDuration: String,
                                      val totalAccessDuration: String,
        val courseCode: String,
                                      val contentTypeCode: String,
                                      val rating: String): DashBoardStateEvent()

    //log out user
    object LogOutEvent: DashBoardStateEvent()

    //restore all user product info
    object UserProductActivityRestoreEvent: DashBoardStateEvent()

    //content rating
    data class GetContentRatingEvent(val contentID: String, val courseId: String): DashBoardStateEvent()

    //upload video activity
    data class UploadVideoActivityEvent(val activityVo: UserActivity): DashBoardStateEvent()

    //user chapter wise progress
    data class UserChapterWiseProgress(val subjectSeqNo: Int, val chapterSeqno: Int, val courseId: String): DashBoardStateEvent()

    //set user free course
    class SetUserFreeCourseEvent(val item: CustomCourseList): DashBoardStateEvent()

    //ticker message event
    object TickerMessageEvent: DashBoardStateEvent()

    //course detail event
    object CourseDetailEvent: DashBoardStateEvent()

    //downloaded info event
    data class UserDownloadedVideoInfo(val appAction: Int, val contentId: Int): DashBoardStateEvent()

    //save tracking id of video
    data class SendVideoTrackingId(val trackingId: Int): DashBoardStateEvent()

    //application configuration event
    object AppConfigurationEvent: DashBoardStateEvent()

}
