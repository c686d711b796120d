/*
 * Room row for a subject assigned to a user within a course, also mapped from JSON through Gson
 * @Expose fields.
 */
package com.melmelin.allernlearning.databases.allern.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.melmelin.allernlearning.databases.allern.DbContract

/**
 * subjectId is the only primary key and is not generated, so it must come from the source data.
 * Two subjects sharing an id end as one row under REPLACE. Start and end dates are stored as
 * strings.
 */
@Entity(tableName = DbContract.AssignedSubject.TABLE_NAME)
data class AssignedSubject(
    @ColumnInfo(name = DbContract.AssignedSubject.COLUMN_ENDDATE) @Expose val endDate: String?,

    @ColumnInfo(name = DbContract.AssignedSubject.COLUMN_SUBJECT_IS_FREE) @Expose val isFree: Boolean,

    @ColumnInfo(name = DbContract.AssignedSubject.COLUMN_STARTDATE) @Expose val startDate: String,

    @PrimaryKey(autoGenerate = false) @Expose val subjectId: Int,

    @ColumnInfo(name = DbContract.AssignedSubject.COLUMN_SUBJECT_NAME) @Expose val subjectName: String?,

    @ColumnInfo(name = DbContract.AssignedSubject.COLUMN_SUBJECT_COURSE) @Expose val courseId: String, //Which course this subject belongs to

    @ColumnInfo(name = DbContract.AssignedSubject.COLUMN_USER_ID) @Expose val userId: String,


    )
