/*
 * Callback for a tapped course, passing along the whole list it came from.
 */
package com.melmelin.allernlearning.ui.dashboard

import com.melmelin.allernlearning.databases.product.entity.CustomCourseList

interface CourseInteraction {
    fun onCourseItemSelected(item: CustomCourseList, currentList: List<CustomCourseList>)
}
