/*
 * Mutable holder built with no arguments and filled one field at a time; null or empty values mean
 * not yet set.
 */
package com.melmelin.allernlearning.api.network_responses

import com.melmelin.allernlearning.databases.allern.entity.UserContentDownloadDetails

class ResVideoDownload() {
    var requestTagName: ServiceTypes? = null
    var contentName: String = ""
    var authorizationUrl: String = ""
    var requestId: String?=null
    /**
     * Raw bytes, kept apart from the text message below.
     */
    var downloadMessage: ByteArray? = null
    var message: String?=null
    var userContentDetail: UserContentDownloadDetails?=null
}
