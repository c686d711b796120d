/*
 * Downloads the file at the URL into an "allern" folder under the public Downloads directory on
 * the IO dispatcher, then publishes the result.
 */
package com.melmelin.allernlearning.ui.dashboard

import android.os.Environment
import com.melmelin.allernlearning.utils.Utility
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DashBoardViewModel.downLoadPdfFile(url: String) {
    val pdfFileDownload = withContext(Dispatchers.IO) {
        Utility.downloadFile(url, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + File.separator + "allern" + File.separator)
    }
    pdfFile.value = pdfFileDownload
    // This runs only after the download call returns.
    isProgressbarShown.value = false
}
