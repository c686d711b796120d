/*
 * Extends the ExoPlayer view into a course video player. Its own overlay holds play/pause, PDF,
 * full-screen, mute, speed, download and like/unlike controls, plus a moving watermark and loading
 * and message states. A host sets a listener, an activity and properties, and may set a resume
 * point and speed, then calls initializePlayer. That call builds a player, track selector and
 * media source from the URIs and prepares it. Reaching READY in onPlayerStateChanged hides the
 * spinner and shows or hides the overlay by playWhenReady. Overlay clicks either act on the player
 * directly or go to the listener; releasePlayer saves the point the next initializePlayer seeks
 * to.
 */
package com.melmelin.allernlearning.ui.dashboard.videoview

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.media.PlaybackParams
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.Util
import com.varunest.sparkbutton.SparkButton
import com.varunest.sparkbutton.SparkEventListener
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.utils.Constants
import com.melmelin.allernlearning.utils.HoloCircularProgressBar
import com.melmelin.allernlearning.utils.TypfaceUIConstants
import com.melmelin.allernlearning.utils.Utility

import java.util.Collections
import java.util.Timer
import java.util.TimerTask

/**
 * Acts as its own click listener for the overlay views and as an event listener on every player it
 * creates. The overlay is inflated once in the constructors, while the player is replaced on each
 * initializePlayer call.
 */
class ZLExoPlayerView : SimpleExoPlayerView, View.OnClickListener, ExoPlayer.EventListener {
    /**
     * Created only by startTimerTaskForShowingWaterMark; because it is lateinit, reading it before
     * that call throws.
     */
    internal lateinit var mCustomTimer: Timer
    private var eventLogger: EventLogger? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var mediaDataSourceFactory: DataSource.Factory? = null
    private var mainHandler: Handler? = null
    /**
     * Null until setListener. Some paths check it, but the play-toggle and full-screen branches of
     * onClick dereference it with !!, so it must be set before those buttons are used.
     */
    private var listener: IZLPlayerListeners? = null
    private var mCourseContentCode = ""
    internal var mUserCode: String = ""
    private var mIsAVPlayEvent: Boolean = false
    lateinit var mTvNoVideoAvailable: TextView
    private lateinit var mTopLayout: RelativeLayout
    private var mVNotesIconContainer: LinearLayout? = null
    private lateinit var mTvAudioIcon: TextView
    private lateinit var mVNoteCueContainer: FrameLayout
    lateinit var mPlayContainer: LinearLayout
    lateinit var mPdfContainer: LinearLayout
    lateinit var mVideoSpeedContainer: LinearLayout
    lateinit var mTvNormalSpeed: TextView
    lateinit var mTvMediumSpeed: TextView
    lateinit var mTvFastSpped: TextView
    private var mIsFullscreenIconVisible: Boolean = true
    private var mIsAudioVisible: Boolean = true
    private var mIsAudioMute: Boolean = false
    private var isInFullScreenMdoe: Boolean= false
    private lateinit var mTvFullScreen: TextView
    private var mIsSeekbarVisible: Boolean = true
    /**
     * Gates whether showControls and stopLoading reveal the speed row; it starts false.
     */
    private var mIsSpeedContainer: Boolean = false
    private lateinit var mProgressBar: ProgressBar
    fun getMProgressBar() = mProgressBar
    private var mVideoContainer: View? = null
    internal var mActivity: Activity? = null
    /**
     * Holds the speed as a string that getSpeedEnumValue maps back to an enum. setVideoSpeed
     * overwrites it with the enum's toString, setResumeWindowAndPosition with a caller string, and
     * initializePlayer reapplies it to each new player.
     */
    var selectedVidSpeed = Constants.VIDEOSPEED.DEFAULT.toString()
    private lateinit var mTvPlayPauseText: TextView
    private lateinit var mTvVNotesPlay: TextView
    private lateinit var tvLikeCount: TextView
    private lateinit var tvUnLikeCount: TextView
    private lateinit var uris: Array<Uri>
    /**
     * Starts at 0, not C.INDEX_UNSET, so initializePlayer seeks to a resume point even on first
     * use unless a caller passes C.INDEX_UNSET.
     */
    var resumeWindow: Int = 0
        private set
    lateinit var mWaterMarkTextView: TextView
    /**
     * Either a position in milliseconds (never below 0 when taken from the player) or C.TIME_UNSET
     * for a window that cannot be seeked; always read together with resumeWindow.
     */
    var resumePosition: Long = 0

        private set

    private lateinit var mDownloadProgressBar: HoloCircularProgressBar
    fun getMDownloadProgressBar() = mDownloadProgressBar
    private var pdfUrl:String?=null
    private lateinit var mTvDownloadIcon: TextView
    fun getMTvDownloadIcon() = mTvDownloadIcon
    private lateinit var mTvDownloadProgressText: TextView
    fun getMTvDownloadProgressText() = mTvDownloadProgressText
    private lateinit var mTvDownloadText: TextView
    fun getMTvDownloadText() = mTvDownloadText
    lateinit var mRatingContainer: LinearLayout
    var subTitleUrl: String? = null

    private lateinit var userName: String
    private lateinit var mobileNo: String

    var title: String? = null
        private set

    /**
     * Volume read from the player when it is created; unmuting restores this value instead of a
     * fixed level.
     */
    private var currentVolume:Float=0.0f
    private lateinit var mContext:Context
    /**
     * Last values returned by getRandomDuration and getRandomPosition, used so that the next pick
     * differs; both start at 0.
     */
    private var mPreviousDuration : Int = 0
    private var mPreviousPosition : Int = 0
    private lateinit var mTimerTask: CustomTimerTask
    private lateinit var mArrDurations: ArrayList<Int>
    private lateinit var mArrPositions: ArrayList<Int>

    /**
     * mArrPositions is never shuffled, so this alternates between its two entries: from the
     * initial 0 it returns 1, then 0, then 1, and so on. The list must first be filled by
     * startTimerTaskForShowingWaterMark.
     */
    internal fun getRandomPosition(): Int {
        mPreviousPosition = if (mPreviousPosition != mArrPositions[0]) mArrPositions[0] else mArrPositions[1]
        return mPreviousPosition
    }

    /**
     * Shuffles the list in place and takes its first entry, or the second when the first equals
     * the previous pick. For example, after a shuffle to [45000, 135000, ...] with a previous pick
     * of 45000 it returns 135000. Needs at least two entries.
     */
    internal fun getRandomDuration(): Int {
        Collections.shuffle(mArrDurations)
        mPreviousDuration = if (mPreviousDuration != mArrDurations[0])
            mArrDurations[0]
        else
            mArrDurations[1]
        return mPreviousDuration
    }

    /**
     * All three constructors run the same sequence. initView must come first because setListeners
     * and toggleButtonState touch the lateinit views it assigns, and the overlay buttons then stay
     * disabled until setProperties.
     */
    constructor(context: Context) : super(context) {
        this.mContext = context
        initView()
        setListeners()
        toggleButtonState(false)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.mContext = context
        initView()
        setListeners()
        toggleButtonState(false)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.mContext = context
        initView()
        setListeners()
        toggleButtonState(false)
    }

    /**
     * Routes the overlay buttons to onClick. The download icon and progress ring are wired in
     * initView instead, and the like buttons use their own listeners.
     */
    private fun setListeners() {
        mPlayContainer.setOnClickListener(this)
        mPdfContainer.setOnClickListener(this)
        mTvFullScreen.setOnClickListener(this)
        mTvNormalSpeed.setOnClickListener(this)
        mTvMediumSpeed.setOnClickListener(this)
        mTvFastSpped.setOnClickListener(this)
        mTvAudioIcon.setOnClickListener(this)
    }


    /**
     * Enables or disables play, PDF, full-screen and mute together; the speed and download views
     * are not affected.
     */
    private fun toggleButtonState(isActionable: Boolean) {
        mPlayContainer.isEnabled=isActionable
        mPdfContainer.isEnabled=isActionable
        mTvFullScreen.isEnabled=isActionable
        mTvAudioIcon.isEnabled=isActionable
    }

    fun setActivity(activity: Activity){
        this.mActivity=activity
    }

    /**
     * Inflates the overlay layout, adds it as a full-size child of this view and caches its
     * widgets. The like and unlike buttons send fixed ratings of 5 and 0 to the listener whatever
     * their toggle state, and do nothing while no listener is set.
     */
    private fun initView() {

        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mVideoContainer = inflater.inflate(R.layout.vnotes_icon_container, null)
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        addView(mVideoContainer, params)
        mVNotesIconContainer = mVideoContainer!!.findViewById(R.id.icon_container)
        mTvFullScreen =  mVideoContainer!!.findViewById(R.id.vcv_img_fullscreen)
        mTopLayout=  mVideoContainer!!.findViewById(R.id.top_container)
        mTvFullScreen.setVisibility(View.GONE)
        // Looked up through this view rather than the inflated container, so it can match any
        // descendant with that id, including the overlay just added.
        mTvAudioIcon =  findViewById(R.id.vcv_img_audio)
        this.mTvVNotesPlay =  mVideoContainer!!.findViewById(R.id.vnotes_play_icon)
        Utility.applyZLTypeface(mContext, mTvAudioIcon, TypfaceUIConstants.AUDIO_ENABLED_ICON, mContext.getResources().getColor(R.color.play_button_color), Color.TRANSPARENT, -1)
        Utility.applyZLTypeface(mContext, mTvVNotesPlay, TypfaceUIConstants.VIDEO_NOTE_PLAY_ICON, mContext.getResources().getColor(R.color.play_button_color), Color.TRANSPARENT, -1)
        this.mTvPlayPauseText =  mVideoContainer!!.findViewById(R.id.vnotes_play_text)
        mWaterMarkTextView=  mVideoContainer!!.findViewById(R.id.tv_watermark)
        this.mVNoteCueContainer =  mVideoContainer!!.findViewById(R.id.vNotesCueConatiner)
        mPlayContainer =  mVideoContainer!!.findViewById(R.id.play_container)
        mPdfContainer =  mVideoContainer!!.findViewById(R.id.pdf_container)
        mTvNoVideoAvailable =  mVideoContainer!!.findViewById(R.id.no_video_avl)
        mProgressBar =  mVideoContainer!!.findViewById(R.id.video_loading_progressbar)

        // Bound to the looper of the thread that constructs the view; media sources built later
        // post their load events to eventLogger through it.
        mainHandler= Handler()
        this.mVideoSpeedContainer =  mVideoContainer!!.findViewById(R.id.video_speed_container)
        this.mTvNormalSpeed =  mVideoContainer!!.findViewById(R.id.default_speed_tv)
        this.mTvMediumSpeed  =  mVideoContainer!!.findViewById(R.id.first_speed_tv)
        this.mTvFastSpped  =  mVideoContainer!!.findViewById(R.id.second_speed_tv)
        tvLikeCount  =  mVideoContainer!!.findViewById(R.id.txt_like_count)
        tvUnLikeCount  =  mVideoContainer!!.findViewById(R.id.txt_unlike_count)
        mTvDownloadIcon = mVideoContainer!!.findViewById(R.id.txtDownloadIcon)
        mTvDownloadProgressText = mVideoContainer!!.findViewById(R.id.tv_progress)
        mTvDownloadText = mVideoContainer!!.findViewById(R.id.txtDownload)
        mDownloadProgressBar= mVideoContainer!!.findViewById(R.id.video_download_status)
        mTvDownloadIcon.setOnClickListener(this)
        mDownloadProgressBar.setOnClickListener(this)

        mRatingContainer =mVideoContainer!!.findViewById(R.id.rating_container)

        val likeButton = mVideoContainer!!.findViewById<SparkButton>(R.id.spark_button_like)
        likeButton.setEventListener(object : SparkEventListener {
            override fun onEvent(button: ImageView, buttonState: Boolean) {
                if (listener != null) listener!!.clickOnRating(5)

            }

            override fun onEventAnimationEnd(button: ImageView, buttonState: Boolean) {

            }

            override fun onEventAnimationStart(button: ImageView, buttonState: Boolean) {

            }
        })

        val unlikeButton = mVideoContainer!!.findViewById<SparkButton>(R.id.spark_button_unlike)
        unlikeButton.setEventListener(object : SparkEventListener {
            override fun onEvent(button: ImageView, buttonState: Boolean) {
                if (listener != null) listener!!.clickOnRating(0)
            }

            override fun onEventAnimationEnd(button: ImageView, buttonState: Boolean) {

            }

            override fun onEventAnimationStart(button: ImageView, buttonState: Boolean) {

            }
        })

    }

    /**
     * Acts only on API 23 and above, where PlaybackParams exists; a null argument throws there via
     * !!. Each case sets the rate (1, 1.25 or 1.5) and gives its button the selected background
     * and black text, while the other two get white text. The speed is stored even without a
     * player, and controls are hidden only when the caller asks.
     */
    private fun setVideoSpeed(videoSpeed: Constants.VIDEOSPEED?,isHideControls:Boolean){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            selectedVidSpeed = videoSpeed!!.toString()
            val videoSpeedPlaybackParams = PlaybackParams()
            when (videoSpeed) {
                Constants.VIDEOSPEED.DEFAULT -> {
                    videoSpeedPlaybackParams.speed = 1f
                    mTvNormalSpeed.background = resources.getDrawable(R.drawable.circle_videospeed_selected)
                    mTvMediumSpeed.background = resources.getDrawable(R.drawable.circle_videospeed_unselected)
                    mTvFastSpped.background = resources.getDrawable(R.drawable.circle_videospeed_unselected)
                    mTvNormalSpeed.setTextColor(Color.BLACK)
                    mTvMediumSpeed.setTextColor(Color.WHITE)
                    mTvFastSpped.setTextColor(Color.WHITE)
                }
                Constants.VIDEOSPEED.MEDIUM -> {
                    mTvNormalSpeed.background = resources.getDrawable(R.drawable.circle_videospeed_unselected)
                    mTvMediumSpeed.background = resources.getDrawable(R.drawable.circle_videospeed_selected)
                    mTvFastSpped.background = resources.getDrawable(R.drawable.circle_videospeed_unselected)
                    mTvNormalSpeed.setTextColor(Color.WHITE)
                    mTvMediumSpeed.setTextColor(Color.BLACK)
                    mTvFastSpped.setTextColor(Color.WHITE)
                    videoSpeedPlaybackParams.speed = 1.25f
                }
                Constants.VIDEOSPEED.FAST -> {
                    mTvNormalSpeed.background = resources.getDrawable(R.drawable.circle_videospeed_unselected)
                    mTvMediumSpeed.background = resources.getDrawable(R.drawable.circle_videospeed_unselected)
                    mTvFastSpped.background = resources.getDrawable(R.drawable.circle_videospeed_selected)
                    mTvNormalSpeed.setTextColor(Color.WHITE)
                    mTvMediumSpeed.setTextColor(Color.WHITE)
                    mTvFastSpped.setTextColor(Color.BLACK)
                    videoSpeedPlaybackParams.speed = 1.5f
                }
                else ->{

                }
            }
            // Without a player only the selection and the stored speed change; initializePlayer
            // applies the stored speed to the next player.
            if(this.player!=null)
                this.player!!.setPlaybackParams(videoSpeedPlaybackParams)

            if(isHideControls){
                hideControls()
                this.hideController()
            }
        }
    }

    /**
     * Replaces any current player with a new one built on an adaptive track selector. It restores
     * the stored speed and autoplay flag, then prepares one media source per URI. With more than
     * one URI the sources play as a concatenated playlist, so resumeWindow indexes into that list.
     * Call setListener, setActivity and setResumeWindowAndPosition beforehand so their values are
     * used.
     */
    public fun initializePlayer(urilists: Array<Uri>, autherizationKey: String, mIsvideoEncrypted:Boolean, @SimpleExoPlayer.ExtensionRendererMode extensionRendererMode: Int, mediaDataSourceFactory: DataSource.Factory, meter: BandwidthMeter, isAutoStart: Boolean) {
        // Only released here: releasePlayer would also overwrite the resume point set by the caller.
        if (this.player != null) {
            this.player.release()
        }

        this.mediaDataSourceFactory = mediaDataSourceFactory
        this.uris = urilists

        // No DRM session manager is passed to the new player.
        val drmSessionManager: DrmSessionManager<FrameworkMediaCrypto>? = null

        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory(meter)
        trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)

        // An encrypted video's player is built with autherizationKey, any other with "".
        val newPlayer= ExoPlayerFactory.newSimpleInstance(mContext, if (mIsvideoEncrypted) autherizationKey else "", trackSelector!!, DefaultLoadControl(), drmSessionManager, extensionRendererMode)

        // This view receives player state changes and errors; eventLogger also listens for debug
        // and metadata events.
        newPlayer.addListener(this)

        eventLogger = EventLogger(trackSelector)
        newPlayer.addListener(eventLogger!!)
        newPlayer.setAudioDebugListener(eventLogger!!)
        newPlayer.setVideoDebugListener(eventLogger!!)
        newPlayer.setMetadataOutput(eventLogger!!)

        this.setPlayer(newPlayer)
        currentVolume=newPlayer.volume

        // Reapplies the last chosen speed to the fresh player without hiding the controls. On API
        // 23 and above this needs selectedVidSpeed to be one of the strings getSpeedEnumValue
        // knows.
        setVideoSpeed(getSpeedEnumValue(selectedVidSpeed), false)

        newPlayer.setPlayWhenReady(isAutoStart)

        val uris = this.uris
        // When a local URI needs storage permission, ExoPlayer's helper requests it and returns
        // true. The player is then left attached but unprepared until this method runs again.
        if (Util.maybeRequestReadExternalStoragePermission(mActivity, *uris)) {
            return
        }

        val mediaSources = arrayOfNulls<MediaSource>(uris.size)
        for (j in mediaSources.indices) {
            mediaSources[j] = buildMediaSource(uris[j], "")
        }
        // For example, three URIs become one playlist of three windows, while a single URI's
        // source is used as is. An empty array gives an empty concatenation.
        val mediaSource = if (mediaSources.size == 1) mediaSources[0] else ConcatenatingMediaSource(*mediaSources)
        // Only C.INDEX_UNSET counts as having no resume point; a stored C.TIME_UNSET position
        // still seeks, landing at that window's default position.
        val haveResumePosition = resumeWindow != C.INDEX_UNSET
        if (haveResumePosition) {
            this.player!!.seekTo(resumeWindow, resumePosition)
        }
        // resetPosition is false when a seek was made, so prepare keeps that seek instead of
        // starting at the default position.
        this.player!!.prepare(mediaSource!!, !haveResumePosition, false)

    }

    /**
     * Picks the source type inferred from the URI, or from overrideExtension when non-empty;
     * initializePlayer always passes an empty override. HLS URIs such as .m3u8 give an HLS source,
     * merged with a TTML subtitle track when subTitleUrl is set. Progressive files such as .mp4
     * fall under TYPE_OTHER. DASH and SmoothStreaming types throw IllegalStateException, which
     * reaches initializePlayer's caller after the new player is already attached.
     */
    private fun buildMediaSource(uri: Uri, overrideExtension: String): MediaSource {
        val type = if (TextUtils.isEmpty(overrideExtension)) Util.inferContentType(uri) else Util.inferContentType("." + overrideExtension)
        when (type) {
            C.TYPE_HLS -> {

                if(TextUtils.isEmpty(subTitleUrl))
                return   HlsMediaSource(uri, mediaDataSourceFactory, mainHandler, eventLogger)

                else {
                    val media =    HlsMediaSource(uri, mediaDataSourceFactory, mainHandler, eventLogger)
                    val subtitleFormat = Format.createTextSampleFormat(null, "application/ttml+xml", null,
                            Format.NO_VALUE, Format.NO_VALUE, null, null)
                    // The subtitle is loaded as a single sample of unknown duration through the
                    // same data source factory as the video.
                    val subtitleSource = SingleSampleMediaSource(Uri.parse(subTitleUrl), mediaDataSourceFactory, subtitleFormat, C.TIME_UNSET)



                    return  MergingMediaSource(media, subtitleSource)
                }
            }
            C.TYPE_OTHER -> return ExtractorMediaSource(uri, mediaDataSourceFactory, DefaultExtractorsFactory(),
                    mainHandler, eventLogger)
            else -> throw IllegalStateException("Unsupported type: $type")
        }
    }

    /**
     * Only records the mode, so that the full-screen button reports the opposite state next;
     * nothing is resized here.
     */
    public fun setFullscreenMode(isFullScreen: Boolean) {
        isInFullScreenMdoe = isFullScreen
    }

    /**
     * Stores both flags, hides the icon when there is no audio and otherwise swaps between the
     * mute and enabled glyphs. The player volume is not changed here.
     */
    private fun setAudioState(hasAudio: Boolean, isMute: Boolean) {
        this.mIsAudioMute = isMute
        this.mIsAudioVisible = hasAudio
        mTvAudioIcon.setVisibility(if (mIsAudioVisible) View.VISIBLE else View.GONE)
        if (mIsAudioVisible) {
            if (mIsAudioMute) {
                Utility.applyZLTypeface(mContext, mTvAudioIcon, TypfaceUIConstants.AUDIO_MUTE_ICON, mContext.getResources().getColor(R.color.play_button_color), Color.TRANSPARENT, -1)
            } else {
                Utility.applyZLTypeface(mContext, mTvAudioIcon, TypfaceUIConstants.AUDIO_ENABLED_ICON, mContext.getResources().getColor(R.color.play_button_color), Color.TRANSPARENT, -1)
            }
        }
    }


    /**
     * Saves the current window and position first, so a later initializePlayer resumes there; does
     * nothing when no player is attached.
     */
    fun releasePlayer() {
        if (this.player != null) {
            updateResumePosition()
            this.player!!.release()
            // The view lets go of the released player, so play asks the listener for a new one.
            this.setPlayer(null)

            trackSelector = null
            eventLogger = null
        }
    }
    /**
     * Only "1", "1.25" and "1.5" map to a speed; any other string gives null.
     */
    private fun getSpeedEnumValue(videoSpeed:String):Constants.VIDEOSPEED?{
        when (videoSpeed) {
            "1" -> return Constants.VIDEOSPEED.DEFAULT
            "1.25" -> return Constants.VIDEOSPEED.MEDIUM
            "1.5" -> return Constants.VIDEOSPEED.FAST
        }
        return null
    }

    /**
     * For a window that cannot be seeked, such as a live stream, stores C.TIME_UNSET so that the
     * next seek goes to the default position; otherwise clamps the position to at least 0.
     */
    private fun updateResumePosition() {
        if (this.player != null) {
            resumeWindow = this.player!!.getCurrentWindowIndex()
            resumePosition = if (this.player!!.isCurrentWindowSeekable()) Math.max(0L, this.player!!.getCurrentPosition()) else C.TIME_UNSET
        }
    }


    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {

    }

    override fun onTimelineChanged(timeline: Timeline, manifest: Any?) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    /**
     * Dispatches by identity of the clicked view. Play toggles playWhenReady on an existing player
     * and reports false to the listener, or reports true when there is none so the host can create
     * one. Speed buttons need API 23 and a player, otherwise a toast explains why.
     */
    override fun onClick(v: View) {

        if(v == mPlayContainer){
            if(!mIsAVPlayEvent)
                mIsAVPlayEvent=true

                if (this.getPlayer() != null) {

                    // Pausing shows the overlay, the seek controller when enabled and the play
                    // glyph; resuming hides both and shows the pause glyph.
                    if (this.getPlayer().getPlayWhenReady()) {
                        this.getPlayer().setPlayWhenReady(false)
                        showControls()
                        if(mIsSeekbarVisible) showController()
                        setPauseMode()

                    } else {
                        hideControls()
                        hideController()
                        this.getPlayer().setPlayWhenReady(true)
                        setPlayMode()



                    }
                    listener!!.onVideoPlayClick(false)
                } else {
                    if (listener != null) {
                        listener!!.onVideoPlayClick(true)
                    }
                }
            }

            else if(v == mPdfContainer){
                if (listener != null) {
                    listener!!.openPdfScreen()
                }
        }else if (v == mTvFullScreen) {
            if (this.getPlayer() != null) {
                // Saves the window and position before the listener switches layouts, so the host
                // can read resumeWindow and resumePosition to continue playback.
                updateResumePosition()
                if (isInFullScreenMdoe) {
                    isInFullScreenMdoe  = false
                    listener!!.clickOnFullScreen(false)
                } else {
                    isInFullScreenMdoe  = true
                    listener!!.clickOnFullScreen(true)
                }
            }

        }else if (v == mTvAudioIcon) {
                if (this.getPlayer() != null) {
                    // Muting sets the volume to 0 rather than pausing; unmuting restores
                    // currentVolume, captured when the player was created.
                    if (mIsAudioMute) {
                        this.getPlayer().setVolume(currentVolume)
                        mIsAudioMute = false
                        setAudioState(mIsAudioVisible, false)
                    } else {
                        this.getPlayer().setVolume(0f)
                        mIsAudioMute = true
                        setAudioState(mIsAudioVisible, true)
                    }
                }

            }else if (v == mTvNormalSpeed) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                if (this.getPlayer() != null) {
                    setVideoSpeed(Constants.VIDEOSPEED.DEFAULT,true)
                } else {
                    Utility.showToast(mContext, mContext.getResources().getString(R.string.video_can_not_increase_speed), Toast.LENGTH_SHORT, Gravity.CENTER)
                }

            } else {
                Utility.showToast(mContext, mContext.getResources().getString(R.string.video_speed_feature_not_supported), Toast.LENGTH_SHORT, Gravity.CENTER)
            }
            } else if (v == mTvMediumSpeed) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (this.getPlayer() != null) {
                    setVideoSpeed(Constants.VIDEOSPEED.MEDIUM,true)
                } else {
                    Utility.showToast(mContext, mContext.getResources().getString(R.string.video_can_not_increase_speed), Toast.LENGTH_SHORT, Gravity.CENTER)
                }

            } else {
                Utility.showToast(mContext, mContext.getResources().getString(R.string.video_speed_feature_not_supported), Toast.LENGTH_SHORT, Gravity.CENTER)
            }
            } else if (v == mTvFastSpped) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (this.getPlayer() != null) {
                    setVideoSpeed(Constants.VIDEOSPEED.FAST,true)

                } else {
                    Utility.showToast(mContext, mContext.getResources().getString(R.string.video_can_not_increase_speed), Toast.LENGTH_SHORT, Gravity.CENTER)
                }

            } else {
                Utility.showToast(mContext, mContext.getResources().getString(R.string.video_speed_feature_not_supported), Toast.LENGTH_SHORT, Gravity.CENTER)
            }
        }
        else if(v==mDownloadProgressBar){
            listener?.onVideoDownloadClicked(false)
        }
        else if(v==mTvDownloadIcon){
            listener?.onVideoDownloadClicked(true)
        }
    }
    /**
     * Shows the play glyph and label, the action the button offers while playback is paused.
     */
    fun setPauseMode() {
        Utility.applyZLTypeface(mContext, mTvVNotesPlay, TypfaceUIConstants.VIDEO_NOTE_PLAY_ICON, mContext.getResources().getColor(R.color.play_button_color), Color.TRANSPARENT, -1)
        mTvPlayPauseText.setText(mContext.getResources().getString(R.string.play))
    }

    private fun setPlayMode() {

        Utility.applyZLTypeface(mContext, mTvVNotesPlay, TypfaceUIConstants.VIDEO_NOTE_PAUSE_ICON, mContext.getResources().getColor(R.color.play_button_color), Color.TRANSPARENT, -1)
        mTvPlayPauseText.setText(mContext.getResources().getString(R.string.pause))
    }

    /**
     * While the loading spinner is visible, every touch is consumed without reaching the base
     * view, so the controller cannot be toggled. Otherwise the base class handles the event, and
     * true is returned only for ACTION_DOWN with a player attached.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {

        if (mProgressBar.getVisibility() == View.VISIBLE) return true
        super.onTouchEvent(ev)
        return if (this.getPlayer() == null) false else if (ev.actionMasked != MotionEvent.ACTION_DOWN) false else true


    }

    /**
     * Always reports the click as handled, whatever the base call returns.
     */
    override  fun performClick():Boolean {
        super.performClick()
        return true
    }


    /**
     * Uses INVISIBLE for the icon and cue containers so their space is kept, and GONE for the
     * rest. Nothing happens if the icon container was not found.
     */
    fun hideControls() {
        if (mVNotesIconContainer != null) {
            mVNotesIconContainer!!.setVisibility(View.INVISIBLE)
            mVideoSpeedContainer.setVisibility(View.GONE)
            mTvFullScreen.setVisibility(View.GONE)
            mTopLayout.setVisibility(View.GONE)
            mVNoteCueContainer.setVisibility(View.INVISIBLE)
            if (this.getPlayer() != null)
                findViewById<LinearLayout>(R.id.bottom_vnote_container).setBackgroundColor(Color.TRANSPARENT)
            mTvFullScreen.setVisibility(View.GONE)
            mTopLayout.setVisibility(View.GONE)
            setFullscreenVisibility(View.GONE)
        }
    }

    /**
     * Shows the icon row and cue area, plus the full-screen button and top bar when allowed. With
     * no player it hides full-screen, top bar and cue again, leaving only the icon row. The speed
     * row appears only when mIsSpeedContainer is set.
     */
    fun showControls() {
        if (mVNotesIconContainer != null) {
            mVNotesIconContainer!!.setVisibility(View.VISIBLE)
            if(mIsFullscreenIconVisible) {
                mTvFullScreen.setVisibility(View.VISIBLE)
                mTopLayout.setVisibility(View.VISIBLE)
                setFullscreenVisibility(View.VISIBLE)
            }
            mVNoteCueContainer.setBackgroundColor(Color.TRANSPARENT)
            mVNoteCueContainer.setVisibility(View.VISIBLE)
            if (this.getPlayer() != null)
                findViewById<LinearLayout>(R.id.bottom_vnote_container).setBackgroundColor(Color.parseColor("#00000000"))
            else {
                mTvFullScreen.setVisibility(View.GONE)
                mTopLayout.setVisibility(View.GONE)
                mVNoteCueContainer.setVisibility(View.INVISIBLE)
            }
            if(mIsSpeedContainer)
            mVideoSpeedContainer.setVisibility(View.VISIBLE)
        }
    }


    fun setListener(listener: IZLPlayerListeners) {
        this.listener = listener
    }


    /**
     * ExoPlayer calls this when either playWhenReady or the state changes, so READY is seen again
     * after each seek, rebuffer and play/pause toggle, and stopLoading runs each time. Completion
     * is reported only if playback was still meant to continue when the end was reached.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playWhenReady && playbackState == ExoPlayer.STATE_ENDED) {
            if (listener != null) {
                listener!!.setVideoCompleteData(this.getPlayer().getCurrentPosition(), this.getPlayer().getDuration())
            }
        }

        if (playbackState == ExoPlayer.STATE_READY) {
            stopLoading(playWhenReady)
        }

    }

    /**
     * Errors are forwarded unchanged; the view itself neither hides the spinner nor shows a
     * message.
     */
    override fun onPlayerError(error: ExoPlaybackException) {

        if (listener != null) {
            listener!!.onPlayerError(error)
        }
    }

    override fun onPositionDiscontinuity() {

    }

    /**
     * Must be called before initializePlayer to take effect, and a null speed throws because of
     * !!. Passing C.INDEX_UNSET as the window makes the next prepare start from the default
     * position.
     */
    fun setResumeWindowAndPosition(resumeWindow: Int, resumePosition: Long, videoSpeed:String?) {
        this.resumeWindow = resumeWindow
        this.resumePosition = resumePosition
        this.selectedVidSpeed=videoSpeed!!
    }


    /**
     * Keeps the name and number used as watermark text and sets the title, or an empty one when
     * none is given. It enables the overlay buttons disabled in the constructor and shows the PDF
     * button only for a non-empty pdfUrl. Call it before the watermark timer first fires, since
     * the lateinit name fields are read there.
     */
    fun setProperties(title:String,userName:String,mobileNo:String,pdfUrl: String?){
        this.title=title
        this.userName=userName
        this.mobileNo=mobileNo
        this.pdfUrl=pdfUrl

        if(!TextUtils.isEmpty(title)){
            mVideoContainer!!.findViewById<TextView>(R.id.title).setText(title)
        }else{
            mVideoContainer!!.findViewById<TextView>(R.id.title).setText("")
        }

        toggleButtonState(true)

        if(pdfUrl.isNullOrEmpty()){
            mPdfContainer.setVisibility(View.GONE)
        }else{
            mPdfContainer.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Position 0 shows the user name at top-left and 1 shows the mobile number at top-right.
     * Positions 2 to 5 only move the view and leave its text empty. Any other value gives
     * wrap-content params with no rule, which RelativeLayout places at the top-left. The timer
     * only ever passes 0 or 1.
     */
    internal fun setWaterMarkPosition(position:Int) {

        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        var username: String = ""
        when (position){

            0->{
                // Top left
                username=userName
             // Margins are raw pixels, and the dimension is truncated to an Int.
             params.setMargins(mContext.getResources().getDimension(R.dimen.watermark_margin).toInt(), 10, 50, 10)
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
            1->{
                // Top right
                username=mobileNo
                params.setMargins(50, 10, mContext.getResources().getDimension(R.dimen.watermark_margin).toInt(), 10)
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP)

            }
            2->{
                // Bottom left
                params.setMargins(10, 10, 10, 10)
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
            3->{
                // Bottom right
                params.setMargins(10, 10, 10, 10)
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
            4->{
                params.setMarginStart(10)
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            }
            5->{
                params.setMarginEnd(10)
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }

        }

        mWaterMarkTextView.text = username
        mWaterMarkTextView.layoutParams = params
    }

    /**
     * Builds a new Timer on each call. The first move comes after 2000 ms, then the move repeats
     * with a fixed delay picked once by getRandomDuration, so the interval stays the same for this
     * timer's life.
     */
    fun startTimerTaskForShowingWaterMark(){
        mWaterMarkTextView.setTextColor(Color.parseColor("#f2f2f2"))
        mTimerTask = CustomTimerTask()

        mCustomTimer = Timer()
        mArrDurations = ArrayList(4)
        mArrDurations.add(135000)
        mArrDurations.add(45000)
        mArrDurations.add(180000)
        mArrDurations.add(90000)
        mArrPositions = ArrayList(2)
        mArrPositions.add(0)
        mArrPositions.add(1)
        // Timer.schedule takes milliseconds; for example, a pick of 90000 repeats the move every
        // 90000 ms after the first run at 2000 ms.
        mCustomTimer.schedule(mTimerTask, 2000, getRandomDuration().toLong())
    }


    /**
     * Replaces the overlay with a white message, hiding the spinner, icons, speed row, full-screen
     * button and top bar. These views come back only through later calls such as stopLoading and
     * showControls.
     */
    fun showTextMessage(message: String) {
        mVNotesIconContainer!!.setVisibility(View.GONE)
        mProgressBar.setVisibility(View.GONE)
        mTvNoVideoAvailable.setText(message)
        mTvNoVideoAvailable.setTextColor(Color.WHITE)
        mTvNoVideoAvailable.setVisibility(View.VISIBLE)
        mVideoSpeedContainer.setVisibility(View.GONE)
        mTvFullScreen.setVisibility(View.GONE)
        mTopLayout.setVisibility(View.GONE)
        setFullscreenVisibility(View.GONE)
        mVNoteCueContainer.setVisibility(View.INVISIBLE)
    }

    /**
     * run executes on the Timer's background thread, so it hands the move to the activity's UI
     * thread. mActivity must be set through setActivity before the first run at 2000 ms.
     */
    inner class CustomTimerTask : TimerTask() {
        override fun run() {
            // Moves the watermark on the UI thread
            mActivity!!.runOnUiThread {
                setWaterMarkPosition(getRandomPosition())
            }
        }
    }

    /**
     * Ends the loading state when the player is READY: hides the spinner and message and reveals
     * the play, PDF (when a URL is set) and speed buttons. When playing it hides the overlay,
     * shows the pause glyph and sends the current position to the listener. When paused it shows
     * the overlay, the controller if enabled, and the play glyph.
     */
    private fun stopLoading(isPlay: Boolean) {
        mProgressBar.setVisibility(View.GONE)
        mPlayContainer.visibility= View.VISIBLE
        if(pdfUrl.isNullOrEmpty()){
            mPdfContainer.setVisibility(View.GONE)
        }else{
            mPdfContainer.setVisibility(View.VISIBLE)
        }
        mTvNoVideoAvailable.setVisibility(View.GONE)
        mTvNormalSpeed.setVisibility(View.VISIBLE)
        mTvMediumSpeed.setVisibility(View.VISIBLE)
        mTvFastSpped.setVisibility(View.VISIBLE)

            if (isPlay) {

                hideControls()
                this.hideController()

                setPlayMode()

                if(listener!=null)
                listener!!.sendVideoViewStatusToServer(this.getPlayer().getCurrentPosition())
            } else {
                if(mIsSpeedContainer)
                    mVideoSpeedContainer.setVisibility(View.VISIBLE)

                showControls()
                if(mIsSeekbarVisible)showController()
                setPauseMode()

            }

    }

    /**
     * Takes dislikes first and likes second, and also makes the rating row visible.
     */
    fun setRating(disLikeCount:Int,likeCount:Int){
        mRatingContainer.setVisibility(View.VISIBLE)
        tvLikeCount.setText(likeCount.toString())
        tvUnLikeCount.setText(disLikeCount.toString())
    }

}
