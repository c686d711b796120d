/*
 * Wraps a YouTube player in a custom view with its own seek bar, remaining-time label, play/pause
 * icon and full-screen toggle. A caller sets the listener and then calls setProperties with a
 * video id, which starts player initialization. On success the video is cued in chromeless style
 * and the two listener objects are attached. Playback events start or stop a Handler loop that
 * updates the label and seek bar every 100 ms through displayCurrentTime. Clicks on the play icon
 * toggle playback and swap its glyph, and releasePlayer ends the loop before it releases the
 * player.
 */
package com.melmelin.allernlearning.ui.dashboard.videoview

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.utils.TypfaceUIConstants
import com.melmelin.allernlearning.utils.Utility

/**
 * Acts as its own initialization callback for the YouTube view and as the click handler for both
 * icons.
 */
class ZLYoutubePlayerView : FrameLayout, YouTubePlayer.OnInitializedListener, View.OnClickListener {
    private lateinit var mVideoID: String
    private var mSeekBar: SeekBar? = null
    private var mPlayTimeTextView: TextView? = null
    internal var mPlayer: YouTubePlayer? = null
    lateinit var mYoutubePlayerView: YouTubePlayerView
    lateinit var mTvNoVideoAvailable: TextView
    private lateinit var mTvFullScreen: TextView
    private var mActivity: Activity? = null
    internal var listener: IZLPlayerListeners? = null
    private lateinit var mTvVNotesPlay: TextView
    var mResumePosition: Int = 0
    var mAutoPlay: Boolean = false
    /**
     * Created in initView with Handler(), so it is bound to the looper of the thread that builds
     * the view, and the refresh loop runs on that thread.
     */
    internal var mainHandler: Handler? = null
    /**
     * Cleared by the first play click and never set back here, so the seek to mResumePosition and
     * the onVideoPlayClick(true) report each happen once per view.
     */
    private var isPlayFirstTime: Boolean = true
    /**
     * The refresh loop starts on play and seek and stops on pause, stop, seek-bar drag and release.
     */
    var mPlaybackEventListener: YouTubePlayer.PlaybackEventListener = object : YouTubePlayer.PlaybackEventListener {
        override fun onPlaying() {
            // Starts the refresh loop after 100 ms, and the direct call updates the label and seek
            // bar at once.
            mainHandler!!.postDelayed(runnable, 100)
            displayCurrentTime()
        }

        override fun onPaused() {
            mainHandler!!.removeCallbacks(runnable)
        }

        override fun onStopped() {
            mainHandler!!.removeCallbacks(runnable)
        }

        override fun onBuffering(isBuffering: Boolean) {}

        override fun onSeekTo(newPositionMillis: Int) {
            mainHandler!!.postDelayed(runnable, 100)
        }

    }
    var mPlayerStateChangeListener: YouTubePlayer.PlayerStateChangeListener = object : YouTubePlayer.PlayerStateChangeListener {
        override fun onLoading() {}

        override fun onLoaded(videoId: String) {}

        override fun onAdStarted() {}

        override fun onVideoStarted() {
            displayCurrentTime()
        }

        override fun onVideoEnded() {
            // Reports the full duration as both values when playback ends, so listener must
            // already be set.
            listener!!.setVideoCompleteData(player!!.durationMillis.toLong(), player!!.durationMillis.toLong())
        }

        override fun onError(errorReason: YouTubePlayer.ErrorReason) {

        }

    }
    /**
     * Flipped only when a listener is present, and the new value is passed to clickOnFullScreen.
     */
    private var isInFullScreenMdoe: Boolean = false
    private val mVideoSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                // Converts a percentage into milliseconds: for a 200000 ms video, progress 25
                // seeks to 200000 * 25 / 100 = 50000 ms. The fromUser check stops progress set by
                // displayCurrentTime from causing a seek.
                mPlayer!!.seekToMillis(mPlayer!!.durationMillis * progress / 100)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            mainHandler!!.removeCallbacks(runnable)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            mainHandler!!.postDelayed(runnable, 100)
        }
    }
    /**
     * Reposts itself every 100 ms until removeCallbacks is called with this same instance.
     */
    internal val runnable: Runnable = object : Runnable {
        override fun run() {
            displayCurrentTime()
            mainHandler!!.postDelayed(this, 100)
        }
    }
    internal lateinit var mContext: Context

    constructor(context: Context) : super(context) {
        mContext = context
        initView()
        setListeners()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        initView()
        setListeners()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        mContext = context
        initView()
        setListeners()
    }

    private fun initView() {
        val inflator = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent and then added with match-parent size, so the player layout
        // fills this frame.
        val view = inflator.inflate(R.layout.youtube_player_container, null)
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        addView(view, layoutParams)
        mYoutubePlayerView = view.findViewById(R.id.youtube_view)
        mSeekBar = view.findViewById(R.id.youtube_video_seekbar)
        mTvFullScreen = view.findViewById(R.id.youtube_vcv_img_fullscreen)
        mTvVNotesPlay = view.findViewById(R.id.youtube_play_icon)
        Utility.applyZLTypeface(mContext, mTvFullScreen, TypfaceUIConstants.FULL_SCREEN_ICON,
                mContext.resources.getColor(R.color.play_button_color), Color.TRANSPARENT, Color.WHITE)
        Utility.applyZLTypeface(mContext, mTvVNotesPlay, TypfaceUIConstants.VIDEO_NOTE_PLAY_ICON,
                mContext.resources.getColor(R.color.play_button_color), Color.TRANSPARENT, Color.WHITE)
        mTvNoVideoAvailable = view.findViewById(R.id.youtube_no_video_avl)
        // Must exist before any playback event or seek-bar touch, because those callbacks
        // dereference it with !!.
        mainHandler = Handler()
        mSeekBar!!.setOnSeekBarChangeListener(mVideoSeekBarChangeListener)
        mPlayTimeTextView = view.findViewById(R.id.youtube_total_duration)
    }

    private fun setListeners() {
        mTvVNotesPlay.setOnClickListener(this)
        mTvFullScreen.setOnClickListener(this)
    }


    fun setProperties(videoID: String?) {
        // The id must be stored before initialize, because onInitializationSuccess reads it to cue
        // the video, and a null id throws here.
        mVideoID = videoID!!
        mYoutubePlayerView.initialize(Utility().getYoutubeDeveloperKey(), this)
    }

    fun play() {
        player!!.play()
    }

    override fun onInitializationSuccess(provider: YouTubePlayer.Provider?, youTubePlayer: YouTubePlayer?, wasRestored: Boolean) {
        if (youTubePlayer == null) {
            return
        }
        mPlayer = youTubePlayer
        // A restored player keeps its earlier video, so only a new player is cued.
        if (!wasRestored) {
            youTubePlayer.cueVideo(mVideoID)
        }
        // Chromeless style hides the player's built-in controls, and this view's seek bar and
        // icons take their place.
        mPlayer!!.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS)
        mPlayer!!.setPlayerStateChangeListener(mPlayerStateChangeListener)
        mPlayer!!.setPlaybackEventListener(mPlaybackEventListener)
    }

    override fun onInitializationFailure(provider: YouTubePlayer.Provider?, youTubeInitializationResult: YouTubeInitializationResult?) {}

    fun setActivity(activity: Activity) {
        mActivity = activity
    }


    fun setListener(listner: IZLPlayerListeners) {
        this.listener = listner
    }

    override fun onClick(v: View?) {
        if (v == mTvVNotesPlay) {
            // Clicks on the play icon do nothing until onInitializationSuccess has stored a
            // player.
            if (player != null) {
                if (!player!!.isPlaying) {
                    // Only the first play starts at mResumePosition; a resume after a pause goes on
                    // from where it was paused.
                    if (isPlayFirstTime) mPlayer!!.seekToMillis(mResumePosition)
                    mPlayer!!.play()
                    setPlayMode()
                    if (isPlayFirstTime) {
                        isPlayFirstTime = false
                        // listener must be set before the first play click, since it is
                        // dereferenced with !!.
                        listener!!.onVideoPlayClick(true)
                    }
                } else {
                    player!!.pause()
                    setPauseMode()
                }
            }
        } else if (v == mTvFullScreen) {
            if (listener != null) {
                isInFullScreenMdoe = !isInFullScreenMdoe
                listener!!.clickOnFullScreen(isInFullScreenMdoe)
            }

        }
    }

    /**
     * Shows the play glyph, while setPlayMode shows the pause glyph, so the icon always offers the
     * opposite of the current state.
     */
    fun setPauseMode() {
        Utility.applyZLTypeface(mContext, mTvVNotesPlay, TypfaceUIConstants.VIDEO_NOTE_PLAY_ICON,
                mContext.resources.getColor(R.color.play_button_color), Color.TRANSPARENT, Color.WHITE)
    }

    private fun setPlayMode() {
        Utility.applyZLTypeface(mContext, mTvVNotesPlay, TypfaceUIConstants.VIDEO_NOTE_PAUSE_ICON,
                mContext.resources.getColor(R.color.play_button_color), Color.TRANSPARENT, Color.WHITE)
    }

    /**
     * Null until onInitializationSuccess receives a non-null player.
     */
    val player: YouTubePlayer?
        get() = mPlayer


    fun showTextMessage(message: String) {
        mTvNoVideoAvailable.text = message
        mTvNoVideoAvailable.setTextColor(Color.WHITE)
        mTvNoVideoAvailable.visibility = View.VISIBLE
    }

    fun releasePlayer() {
        // Does nothing when initialization never succeeded.
        if (player != null) {
            // The refresh loop stops first, so it never reads the released player.
            mainHandler!!.removeCallbacks(runnable)
            player!!.release()
        }
    }

    // Shows the remaining time and moves the seek bar to the played percentage.
    internal fun displayCurrentTime() {
        if (null == mPlayer)
            return
        // Shows the time left, not the time played: duration 125000 and current 5000 give 120000
        // ms, shown as "-:02:00".
        val formattedTime = formatTime(mPlayer!!.durationMillis - mPlayer!!.currentTimeMillis)
        mPlayTimeTextView!!.text = formattedTime
        // Before the duration is known it is 0, and this check skips the division; for 30000 of
        // 120000 ms the progress is 25.
        if (mPlayer!!.durationMillis != 0) {
            mSeekBar!!.progress = mPlayer!!.currentTimeMillis * 100 / mPlayer!!.durationMillis
        }
    }

    private fun formatTime(millis: Int): String {
        val seconds = millis / 1000
        val minutes = seconds / 60
        val hours = minutes / 60

        // Hours appear only when they are non-zero, and minutes and seconds wrap at 60: 3725000 ms
        // gives 3725 s, 62 min and 1 h, so "1:02:05".
        return ((if (hours == 0) "-:" else "$hours:") + String.format("%02d:%02d", minutes % 60, seconds % 60))
    }
}
