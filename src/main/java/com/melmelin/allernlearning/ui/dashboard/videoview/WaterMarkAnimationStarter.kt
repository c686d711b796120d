/*
 * Runs one watermark animation pass on the player view. When the animation starts, the watermark
 * text is moved to a random position and shown. When it ends, the text is hidden and a new timer
 * task is scheduled with a random duration, so the watermark keeps reappearing at changing spots.
 */
package com.melmelin.allernlearning.ui.dashboard.videoview

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.melmelin.allernlearning.R

// Plays the watermark animation once, moving the watermark to a random spot and rescheduling the next run
internal class WaterMarkAnimationStarter(private val playerView: ZLExoPlayerView) : Runnable {
    override fun run() {
        val zoomInAnim = AnimationUtils.loadAnimation(playerView.mActivity, R.anim.video_watermak_anim)
        zoomInAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The player's shared timer is purged before the watermark is repositioned.
                playerView.mCustomTimer.purge()
                playerView.setWaterMarkPosition(playerView.getRandomPosition())
                playerView.mWaterMarkTextView.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // The next run is scheduled only after this animation finishes, with zero delay
                // and a freshly drawn random duration as the period.
                playerView.mCustomTimer.schedule(playerView.CustomTimerTask(), 0, playerView.getRandomDuration().toLong())
                // Hiding the text here means it is visible only while the animation plays.
                playerView.mWaterMarkTextView.visibility = View.GONE
            }
        })
        playerView.mWaterMarkTextView.startAnimation(zoomInAnim)
    }

}
