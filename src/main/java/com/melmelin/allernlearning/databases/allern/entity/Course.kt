/*
 * Holds one course's data as mutable fields with defaults. It is not Parcelable, and publisher_id
 * is the only field without @Expose.
 */
package com.melmelin.allernlearning.databases.allern.entity

import com.google.gson.annotations.Expose

data class Course(
    @Expose
    var courseDBPath:String = "",
    @Expose
    var courseId:String = "",
    @Expose
    var courseName:String = "",
    @Expose
    var userId:String = "",
    @Expose
    var showBorder:Boolean = true,
    @Expose
    var borderColor:String = "",
    @Expose
    var isFreeCourse:Boolean = false,
    @Expose
    var bgImage:String = "",
    var publisher_id:Int = 0,
    @Expose
    var assignedSubjects: List<AssignedSubject>? = null
)
