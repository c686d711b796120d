/*
 * Groups table and column names into nested objects, one per area of the database, so Room
 * annotations and queries can share the names as compile-time constants.
 */
package com.melmelin.allernlearning.databases.allern

/**
 * Table and column names of the default database, as compile-time constants for the Room
 * annotations.
 */
object DbContract {

    object UserCourses {
        const val TABLE_NAME = "courses"
        const val COLUMN_CURRENT_USER_ID = "user_id"
        const val COLUMN_COURSE_PUBLISHER_ID = "publisher_id"
        const val COLUMN_COURSE_IS_FREE = "isFreeCourse"
    }

    /**
     * publisher_id is both the grouping column and the primary key of the FreeCourseGroup table.
     */
    object FreeCoursesGroup {
        const val TABLE_NAME = "FreeCourseGroup"
        const val COLUMN_CURRENT_USER_ID = "user_id"
        const val COLUMN_FREE_COURSE_GROUPING = "publisher_id"
    }

    object AssignedSubject {
        const val TABLE_NAME = "subjects"
        const val COLUMN_ENDDATE = "end_date"
        const val COLUMN_SUBJECT_IS_FREE = "is_free"
        const val COLUMN_STARTDATE = "startDate"
        const val COLUMN_SUBJECT_NAME = "subject_name"
        const val COLUMN_SUBJECT_COURSE = "course_id"
        const val COLUMN_USER_ID = "user_id"
    }

    /**
     * Holds names for two tables, UserContentDownloadDetails and DownloadDetailSummery.
     * COLUMN_PRIMARY_KEY and COLUMN_CONTENT_ID both name the same UserContentId column.
     */
    object UserContentDownloadDetails {
        const val TABLE_NAME = "UserContentDownloadDetails"
        const val COLUMN_PRIMARY_KEY = "UserContentId"
        const val COLUMN_CONTENT_ID = "UserContentId"
        const val COLUMN_CONTENT_STATE = "UserContentDownloadState"
        const val COLUMN_CURRENT_SUBJECT_ID = "UserSubject_id"
        const val COLUMN_CURRENT_USER = "user_id"
        const val TABLE_NAME_SUMMERY = "DownloadDetailSummery"
        const val COLUMN_DEVICE = "device_id"
        const val COLUMN_USER = "user_id"
        const val COLUMN_LAST_UPDATE_DATE = "last_update_date"
    }

    /**
     * Names match the auth_token table, whose user_id is an INTEGER key.
     */
    object AuthTokenEntry {
        const val TABLE_NAME = "auth_token"
        const val COLUMN_USER_ID = "user_id"
        const val COLUMN_TOKEN = "token"
    }

    object UserEntry {
        const val COLUMN_PK = "user_id"
        const val COLUMN_DEVICE_ID = "device_id"
    }
}
