/*
 * Callback for a tapped content row and for a tap on its delete icon.
 */
package com.melmelin.allernlearning.ui.dashboard

import com.melmelin.allernlearning.databases.product.entity.Item

interface CourseLevel3Interaction {
    fun onCourseLevel3ItemSelected(item: Item)
    fun onContentDownloadDeleteClicked(item: Item)
}
