/*
 * Mutable holder for a float value, mode flag and integer status.
 */
package com.melmelin.allernlearning.databases.product.entity

class DownloadProgressStatus()  {
    var values : Float? = 0.0f
    var mode: Boolean = false
    var mDownloadStatus :Int? = 0
}
