/*
 * Callback reporting which chapter row the user tapped.
 */
package com.melmelin.allernlearning.ui.dashboard

import com.melmelin.allernlearning.databases.product.entity.CustomChapterList

interface CourseLevel2Interaction {
    fun onCourseLevel2ItemSelected(item: CustomChapterList)
}
