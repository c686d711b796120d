/*
 * Gathers the data the dashboard shows into one state object: scan details, course and subject,
 * chapter and item lists, rating, activity, downloads and configs. Every field has a default, so a
 * state can be built with only the parts that are known; null means not set, and this holds for
 * the Boolean? flags too.
 */
package com.melmelin.allernlearning.ui.dashboard.state

import com.melmelin.allernlearning.api.network_responses.ContentRating
import com.melmelin.allernlearning.api.network_responses.DownloadContentInfoResponse
import com.melmelin.allernlearning.api.network_responses.ScanDetailResponse
import com.melmelin.allernlearning.databases.allern.entity.Configs
import com.melmelin.allernlearning.databases.product.entity.Courses
import com.melmelin.allernlearning.databases.product.entity.CustomChapterList
import com.melmelin.allernlearning.databases.product.entity.Item
import com.melmelin.allernlearning.databases.product.entity.Subjects
import com.melmelin.allernlearning.databases.product.entity.UserActivity

/**
 * Only scanDetailResponse and changePassWordFields are var. changePassWordFields defaults to an
 * empty ChangePasswordFields, not null, so its check on a fresh state returns "All the fields are
 * required."
 */
data class DashBoardViewState(var scanDetailResponse: ScanDetailResponse? = null,
                              val courses: Courses? = null,
                              val subjects: Subjects? = null,
                              val level2List: List<CustomChapterList>? = null,
                              val level3List: ArrayList<Item>? = null,
                              var changePassWordFields: ChangePasswordFields? = ChangePasswordFields(),
                              val rating: ContentRating? = null,
                              val userActivity: UserActivity? = null,
                              val isRefreshNeeded: Boolean? = null,
                              val chapterWiseProgress: CustomChapterList? = null,
                              val isFreeCourseSelected: Boolean? = null,
                              val downLoadedContentList: List<Item>? = null,
                              val downLoadedVideoInfo: DownloadContentInfoResponse? = null,
                              val isDownLoadedVideoDeleted: Boolean? = null,
                              val configs: Configs? = null
)
