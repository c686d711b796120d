/*
 * Callback reporting which subject row the user tapped.
 */
package com.melmelin.allernlearning.ui.dashboard

import com.melmelin.allernlearning.databases.product.entity.CustomSubjectList

interface CourseLevel1Interaction {
    fun onCourseLevelItemSelected(item: CustomSubjectList)
}
