/*
 * Holds a download-permission reply with the allow flag, its limit, per-content summaries and a
 * message.
 */
package com.melmelin.allernlearning.api.network_responses

import com.google.gson.annotations.Expose
import com.melmelin.allernlearning.databases.allern.entity.UserContentDownloadSummery

data class DownloadContentInfoResponse(
    @Expose
    val allowDownload: Boolean,
    @Expose
    val allowLimit: Int,
    @Expose
    val downloadDetails: List<UserContentDownloadSummery>?,
    @Expose
    val isSuccess: Boolean,
    @Expose
    val message: String?,
    var currentDeviceId: String?,
    var isDeleteAllAPICall: Boolean = false,
)
