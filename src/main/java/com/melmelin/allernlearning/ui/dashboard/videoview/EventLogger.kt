package com.melmelin.allernlearning.ui.dashboard.videoview

import android.util.Log
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.metadata.MetadataRenderer
import com.google.android.exoplayer2.source.AdaptiveMediaSourceEventListener
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.video.VideoRendererEventListener
import java.io.IOException

/**
 * Logs the player's and the media sources' events to logcat. ZLExoPlayerView registers one per
 * player, as player listener, debug listener, metadata output and source listener.
 */
class EventLogger(trackSelector: DefaultTrackSelector?) : ExoPlayer.EventListener,
    AudioRendererEventListener,
    VideoRendererEventListener,
    MetadataRenderer.Output,
    AdaptiveMediaSourceEventListener,
    ExtractorMediaSource.EventListener {

    override fun onLoadingChanged(isLoading: Boolean) {
        Log.d(TAG, "loading [$isLoading]")
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        Log.d(TAG, "state [$playWhenReady, $playbackState]")
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        Log.e(TAG, "playerFailed", error)
    }

    // Both source listener types declare this callback, so one override serves them both.
    override fun onLoadError(error: IOException) {
        Log.e(TAG, "loadError", error)
    }

    companion object {
        private const val TAG = "EventLogger"
    }
}
