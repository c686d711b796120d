/*
 * Callbacks a video player screen implements to hear about play, full-screen, rating, error,
 * download, PDF and view-progress events; only signatures are fixed here.
 */
package com.melmelin.allernlearning.ui.dashboard.videoview

import com.google.android.exoplayer2.ExoPlaybackException

interface IZLPlayerListeners {
    fun onVideoPlayClick( isFirstTime: Boolean)
    fun clickOnFullScreen(isFullScreen: Boolean)
    fun clickOnRating(rating: Int)
    fun onPlayerError(exception: ExoPlaybackException)
    fun onViewSolutionFinished()
    fun openPdfScreen()
    fun onVideoDownloadClicked(isStart: Boolean)
    fun sendVideoViewStatusToServer(seconds: Long)
    fun setVideoCompleteData(currentStatus: Long, totalDuration: Long)
}
