/*
 * Callback for reporting a tapped course along with its list.
 */
package com.melmelin.allernlearning.ui.dashboard

import com.melmelin.allernlearning.databases.product.entity.CustomCourseList

interface FreeCourseInteraction {
    fun onCourseItemSelected(item: CustomCourseList, currentList: MutableList<CustomCourseList>)
}
