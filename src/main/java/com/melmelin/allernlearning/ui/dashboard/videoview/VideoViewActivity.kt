/*
 * Plays one video lecture full screen in landscape, from a network URI, a local file or a saved
 * offline copy, and takes everything it needs from the launching intent's extras. onCreate reads
 * the extras, sets up the custom player view and starts playback. subscribeObservers then ties the
 * shared DashBoardViewModel's LiveData to the view's download controls, its rating counts and
 * screen navigation. The player view calls back through IZLPlayerListeners for downloads,
 * completion, rating, full screen and opening the PDF. mResumePosition and mResumeWindow carry the
 * playback point through pause, resume, completion and the result returned to the caller.
 */
package com.melmelin.allernlearning.ui.dashboard.videoview

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlaybackControlView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util
import com.varunest.sparkbutton.SparkButton
import com.varunest.sparkbutton.SparkEventListener
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.api.network_responses.ServiceTypes
import com.melmelin.allernlearning.application.BaseApplication
import com.melmelin.allernlearning.databases.allern.entity.UserContentDownloadDetails
import com.melmelin.allernlearning.databases.product.entity.UserActivity
import com.melmelin.allernlearning.ui.BaseActivity
import com.melmelin.allernlearning.ui.dashboard.DashBoardViewModel
import com.melmelin.allernlearning.ui.dashboard.DashboardActivity
import com.melmelin.allernlearning.ui.dashboard.pdfview.PdfViewActivity
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardStateEvent
import com.melmelin.allernlearning.ui.login.AuthActivity
import com.melmelin.allernlearning.utils.TypfaceUIConstants
import com.melmelin.allernlearning.utils.Utility

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

class VideoViewActivity : BaseActivity(),
    IZLPlayerListeners,
    PlaybackControlView.VisibilityListener,
    View.OnClickListener {


    /**
     * Last UserActivity delivered in a data state. clickOnRating reads its summeryId and
     * contentTypeCode and sends nothing while this is null.
     */
    private var userAcctivity: UserActivity? = null
    /**
     * Set by onPause and onStop after they release the player. onResume rebuilds the player only
     * when this is true, and reloadPlayList clears it, so the first onResume after onCreate does
     * not start a second player.
     */
    private var mIsVideoPlayed: Boolean = false

    private var mIsEncrypted: Boolean = false

    /**
     * Playback position in milliseconds. setVideoCompleteData stores -1 to mark a finished video,
     * and onPause and onStop then store 0 instead of reading the player.
     */
    var mResumePosition: Long = 0

    /**
     * Index of the playlist window to resume in. Every initializePlayer call here is given a
     * one-element URI array.
     */
    var mResumeWindow = 0


    private lateinit var mVideoPlayArea: FrameLayout

    private var userAgent: String? = null
    var videoLayout: ZLExoPlayerView? = null
    /**
     * Source from extra "path". It is parsed as a URI when it has a scheme and otherwise checked
     * as a file path. It is returned to the caller as "url".
     */
    internal var path: String? = ""

    private var mIsAutoPlay: Boolean = false

    /**
     * onBackPressed does nothing while this is false. The close button sets it to true before
     * calling onBackPressed.
     */
    private var mIsBackEnabled: Boolean = false

    /**
     * Content identifier sent with every activity, rating, download and tracking request, and one
     * folder level of the offline path.
     */
    var mProductContentCode: Int = 0

    /**
     * When this is false and no saved offline copy exists, onCreate starts no player.
     */
    private var mIsonline: Boolean = false

    /**
     * Every initializePlayer call and the offline-saving request read this with !!, so extra
     * "authtoken" must be present whenever a player starts or a download is confirmed.
     */
    var mAuthToken: String? = ""

    private var mEndDuration: Long = 0

    private var mIsFullscreen: Boolean? = true

    /**
     * When true, the close button follows the controller's visibility and reloadPlayList turns
     * full-screen mode off. It is read with !!, and getBoolean always returns a value.
     */
    private var mIsVideoResizeEnabled: Boolean? = false

    var subjectId: Int? = null

    var subjectName: String? = null

    private var pdfUrl: String? = null

    /**
     * Returned unchanged to the caller as "isRevisionAdded". It stays false unless extra
     * "isrevisionadded" is given.
     */
    private var mIsRevisionAdded: Boolean? = false

    private var mOfflineOriginalPath: String? = null

    /**
     * setProperties reads this with !!, so onCreate throws if extra "title" is missing. It is also
     * the download record's title and the PDF name.
     */
    private var mTitle: String? = null

    /**
     * On back, a QR-launched video asks the view model to log the user in instead of returning a
     * result. The isLoggedIn observer then opens the dashboard or the login screen.
     */
    private var isQRVideo = false

    private lateinit var mTvClose: TextView

    /**
     * Set to an empty string when extra "courseCode" is absent. It is also a folder level in the
     * offline path.
     */
    var courseId: String? = ""


    private var ratingPopup: LinearLayout? = null
    /**
     * Created on the first showRating call and reused on later calls.
     */
    private var mRatingDialog: Dialog? = null

    /**
     * Created lazily with providerFactory on first access, so inject() must have run before
     * anything reads viewModel.
     */
    val viewModel: DashBoardViewModel by viewModels {
        providerFactory
    }

    @Inject
    lateinit var providerFactory: ViewModelProvider.Factory

    override fun inject() {
        (application as BaseApplication).mainComponent().injectVideoViewActivity(this)
    }

    companion object {
        /**
         * A single meter held in the companion object and shared by all instances. It is passed to
         * the data source factories and to initializePlayer.
         */
        private val BANDWIDTH_METER = DefaultBandwidthMeter()

        // Download status values delivered by the view model
        private const val DOWNLOAD_PROGRESS_DISABLED = 0
        private const val DOWNLOAD_START = 1
        private const val DOWNLOAD_COMPLETE = 2

        // Request types sent with UserDownloadedVideoInfo
        private const val DOWNLOAD_REQUEST = 1
        private const val DOWNLOAD_COMPLETE_REQUEST = 4
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so providerFactory is set before the view model can first be
        // read.
        inject()
        super.onCreate(savedInstanceState)
        userAgent = Util.getUserAgent(this, "ExoPlayerDemo")
        // Window features must be requested before setContentView. Android throws if this is done
        // later.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_video_view_container)
        mVideoPlayArea = findViewById(R.id.video_play_area)
        mTvClose = findViewById(R.id.tv_close)
        mTvClose.setOnClickListener(this)

        Utility.applyZLTypeface(
            this,
            mTvClose,
            TypfaceUIConstants.CLOSE_BUTTON_ICON,
            resources.getColor(R.color.play_button_color),
            Color.TRANSPARENT,
            Color.WHITE
        )


        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        // KEEP_SCREEN_ON keeps the display awake during playback.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Extras are required: a launch without any extras throws here.
        val extras: Bundle = intent.extras!!
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // Missing boolean, int and long extras read as false, 0 and 0, and missing strings read as
        // null.
        path = extras.getString("path")
        mIsonline = extras.getBoolean("isOnline")
        mIsAutoPlay = extras.getBoolean("shouldAutoStart")
        mIsBackEnabled = extras.getBoolean("backEnabled")
        mResumeWindow = extras.getInt("resumeWindow")
        mResumePosition = extras.getLong("resumePosition")
        val videoPlaybackSpeed = extras.getString("videospeed")
        mProductContentCode = extras.getInt("productContentCode")
        mAuthToken = extras.getString("authtoken")
        mIsEncrypted = extras.getBoolean("isEncrypted")
        mEndDuration = extras.getLong("endtime")
        mIsFullscreen = extras.getBoolean("isfullscreen")
        mIsVideoResizeEnabled = extras.getBoolean("isvideoresize")
        subjectId = extras.getInt("subjectId")
        subjectName = extras.getString("subjectName")
        pdfUrl = extras.getString("pdfUrl")
        isQRVideo = extras.getBoolean("isQRVideo")
        val subtitlePath =
            if (extras.containsKey("subtitlepath")) extras.getString("subtitlepath") else ""
        courseId = if (extras.containsKey("courseCode")) extras.getString("courseCode") else ""

        videoLayout = findViewById(R.id.videoviewsoln)
        videoLayout!!.setControllerVisibilityListener(this)

        // A subtitle URL is set only for a non-empty path, so the view keeps its own default
        // otherwise.
        if (!subtitlePath.isNullOrEmpty()) {
            this.videoLayout!!.subTitleUrl = subtitlePath
        }
        // The resume point and playback speed are set before initializePlayer so the new player
        // starts from them.
        videoLayout!!.setResumeWindowAndPosition(
            mResumeWindow,
            mResumePosition,
            videoPlaybackSpeed
        )


        if (intent.hasExtra("isrevisionadded"))
            mIsRevisionAdded = extras.getBoolean("isrevisionadded")

        if (intent.hasExtra("videoOffOrgPath"))
            mOfflineOriginalPath = extras.getString("videoOffOrgPath")

        if (intent.hasExtra("title"))
            mTitle = extras.getString("title")

        // True means the caller reports a saved offline copy. The download controls then take the
        // same finished, disabled look as the DOWNLOAD_COMPLETE branch of the mDownloadStatus
        // observer.
        val downLoadStatus = if (intent.hasExtra("downLoadStatus"))
            extras.getBoolean("downLoadStatus")
        else false
        if (downLoadStatus) {
            Utility.applyZLTypeface(
                this,
                videoLayout!!.getMTvDownloadIcon(),
                TypfaceUIConstants.ICON_SAVED_OFFLINE,
                resources.getColor(R.color.white),
                Color.TRANSPARENT,
                Color.WHITE
            )

            videoLayout!!.getMTvDownloadIcon()
                .setBackground(
                    Utility.getCircularBorder(
                        resources.getColor(R.color.video_download_compeleted_color),
                        resources.getColor(R.color.video_download_compeleted_color),
                        1
                    )
                )
            videoLayout!!.getMTvDownloadText()
                .setText(resources.getString(R.string.saved))

            videoLayout!!.getMDownloadProgressBar().visibility = View.GONE
            videoLayout!!.getMTvDownloadIcon().visibility = View.VISIBLE
            videoLayout!!.getMTvDownloadProgressText().visibility = View.GONE
            videoLayout!!.getMTvDownloadIcon().isEnabled = false
            videoLayout!!.getMDownloadProgressBar().setEnabled(false)
        }

        // Passes the title, the user name, the mobile number and the PDF URL to the view, then
        // starts the view's watermark timer.
        videoLayout!!.setProperties(mTitle!!, viewModel.getUsername(), viewModel.getMobileNo(), pdfUrl)
        videoLayout!!.requestFocus()
        videoLayout!!.setActivity(this)
        videoLayout!!.startTimerTaskForShowingWaterMark()
        // The view's callbacks for downloads, completion, rating and full screen reach this
        // activity only after the listener is set.
        videoLayout!!.setListener(this)
        try {
            // The factory reads local files and content URIs itself and uses the HTTP factory
            // built with the shared bandwidth meter for network sources.
            val mediaDataSourceFactory = buildDataSourceFactory(true)
            // useExtensionRenderers always returns true here, so each initializePlayer call in
            // onCreate gets 1.
            val isExtensionEnable = useExtensionRenderers()
            // Location of the saved offline copy of this content
            val offlinePath =
                getExternalFilesDir(null).toString() + File.separator + courseId + File.separator + mProductContentCode + File.separator + "manifest(format=m3u8-aapl,encryption=cbc)"
            // The saved copy is used only when the caller reports a download and the file exists.
            // For courseId "C1" and content code 42, the path is the app's external files
            // directory, then C1, then 42, then the fixed manifest name.
            if (downLoadStatus && File(offlinePath).exists()) {
                // onResume rebuilds the player from path, so path names the saved copy too.
                path = offlinePath
                videoLayout!!.initializePlayer(
                    arrayOf(Uri.parse(offlinePath)),
                    mAuthToken!!,
                    mIsEncrypted,
                    if (isExtensionEnable) 1 else 0,
                    mediaDataSourceFactory,
                    BANDWIDTH_METER,
                    mIsAutoPlay
                )
            } else if (mIsonline) run {
                // A non-empty scheme, such as http or file, marks a URI the data source factory
                // can open. Without a scheme, path is tried as a plain file path.
                val uri = Uri.parse(path)
                if (!TextUtils.isEmpty(uri.scheme)) {
                    videoLayout!!.initializePlayer(
                        arrayOf(Uri.parse(path)),
                        mAuthToken!!,
                        mIsEncrypted,
                        if (isExtensionEnable) 1 else 0,
                        mediaDataSourceFactory,
                        BANDWIDTH_METER,
                        mIsAutoPlay
                    )
                    // A play record is saved only when a player was started on the online branch.
                    setVideoPlayData()

                } else if (File(path!!).exists()) {
                    videoLayout!!.initializePlayer(
                        arrayOf(Uri.parse(path)),
                        mAuthToken!!,
                        mIsEncrypted,
                        if (isExtensionEnable) 1 else 0,
                        mediaDataSourceFactory,
                        BANDWIDTH_METER,
                        mIsAutoPlay
                    )
                    setVideoPlayData()
                } else {
                    // An online source with no scheme and no file on disk leaves the screen with
                    // only this message.
                    videoLayout!!.showTextMessage(resources.getString(R.string.al_no_video_avl))
                }
            }
        } catch (e: Exception) {
            // No player could be started from these extras: the no-video message shows instead.
            videoLayout!!.showTextMessage(resources.getString(R.string.al_no_video_avl))
        }
        // Observers are attached whether or not a player was started.
        subscribeObservers()

    }

    /**
     * Attaches each view model LiveData to this activity's lifecycle, so delivery pauses while the
     * screen is stopped and ends when it is destroyed.
     */
    private fun subscribeObservers(){
        // Both results leave this screen. When logged in, the dashboard opens. Otherwise the login
        // screen opens. In both cases the dashboard component is released after finish.
        viewModel.isLoggedIn.observe(this, Observer {
            if(it){
                val intent = Intent(this@VideoViewActivity, DashboardActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                finish()
                (application as BaseApplication).releaseDashboardComponent()
            }
            else{
                val intent = Intent(this@VideoViewActivity, AuthActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                finish()
                (application as BaseApplication).releaseDashboardComponent()
            }
        })

        // true asks to start a download and false asks to abort one. The start dialog appears only
        // when a network connection is available.
        viewModel.mode.observe(this, Observer { isStart->
            if (isStart) {
                if(Utility.isNetworkConnectionAvailable(this@VideoViewActivity)) {
                    MaterialDialog(this@VideoViewActivity).apply {
                        // FLAG_NOT_FOCUSABLE keeps key input focus on the activity window beneath
                        // the dialog.
                        window?.setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        )
                        title(R.string.download_confirmation_title)
                        message(text = resources.getString(R.string.download_confirmation_desc))
                        negativeButton(R.string.text_cancel) { dismiss() }
                        positiveButton(R.string.text_yes) {
                            dismiss()
                            // No download starts when mTitle is null. The record starts with id 0
                            // and holds the current resume point. courseId, path and subjectId are
                            // read with !! and must be set.
                            val info = mTitle?.let {
                                UserContentDownloadDetails(
                                    0,
                                    mProductContentCode,
                                    it,
                                    mResumePosition.toString(),
                                    mResumeWindow,
                                    courseId!!,
                                    path!!,
                                    subjectId!!,
                                    subjectName,
                                    "",
                                    0
                                )
                            }
                            info?.let {
                                viewModel.startOfflineAvSaving(
                                    mAuthToken!!,
                                    it
                                )
                            }
                        }
                    }.show()
                }
                else{
                    // Without a network, only this toast is shown and no dialog opens.
                    Utility.showToast(this, "Unable to resolve host", Toast.LENGTH_SHORT, Gravity.CENTER)
                }
            } else {
                MaterialDialog(this@VideoViewActivity).apply {
                    window?.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    )
                    title(R.string.download_confirmation_title)
                    message(text = resources.getString(R.string.abort_download_desc))
                    negativeButton(R.string.text_cancel) { dismiss() }
                    positiveButton(R.string.text_yes) {
                        // Stopping goes through the view model. The control's look changes later,
                        // when mDownloadStatus reports the new state.
                        viewModel.stopVideoDownload()
                    }
                    show()
                    window?.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    )
                }
            }
        })

        // Gives the download control one of three looks. Complete shows the saved icon, disables
        // the control, shows a toast and reports DOWNLOAD_COMPLETE_REQUEST. Started shows the
        // progress bar at 0. Disabled restores the download icon and resets the bar. Any other
        // value changes nothing.
        viewModel.mDownloadStatus.observe(this, Observer {
            if (it == DOWNLOAD_COMPLETE) {
                Utility.applyZLTypeface(
                    this,
                    videoLayout!!.getMTvDownloadIcon(),
                    TypfaceUIConstants.ICON_SAVED_OFFLINE,
                    resources.getColor(R.color.white),
                    Color.TRANSPARENT,
                    Color.WHITE
                )

                videoLayout!!.getMTvDownloadIcon()
                    .setBackground(
                        Utility.getCircularBorder(
                            resources.getColor(R.color.video_download_compeleted_color),
                            resources.getColor(R.color.video_download_compeleted_color),
                            1
                        )
                    )
                videoLayout!!.getMTvDownloadText()
                    .setText(resources.getString(R.string.saved))
                videoLayout!!.getMDownloadProgressBar().visibility = View.GONE
                videoLayout!!.getMTvDownloadIcon().visibility = View.VISIBLE
                videoLayout!!.getMTvDownloadProgressText().visibility = View.GONE
                videoLayout!!.getMTvDownloadIcon().isEnabled = false
                videoLayout!!.getMDownloadProgressBar().setEnabled(false)
                Utility.showToast(
                    this,
                    resources.getString(R.string.msg_download_complete),
                    Toast.LENGTH_SHORT,
                    Gravity.CENTER
                )
                // Tells the server this content finished downloading, tagged with the completion
                // request type.
                viewModel.setStateEvent(DashBoardStateEvent.UserDownloadedVideoInfo(
                    DOWNLOAD_COMPLETE_REQUEST,
                    mProductContentCode
                ))
            } else if (it == DOWNLOAD_START) {

                videoLayout!!.getMTvDownloadIcon().visibility = View.INVISIBLE
                videoLayout!!.getMTvDownloadProgressText().visibility = View.VISIBLE
                videoLayout!!.getMDownloadProgressBar().visibility = View.VISIBLE
                // The reset is posted to the bar's message queue, so it runs after the visibility
                // changes above are handled.
                videoLayout!!.getMDownloadProgressBar()
                    .postDelayed(Runnable {
                        videoLayout!!.getMDownloadProgressBar().setProgress(0f)
                    }, 0)
                videoLayout!!.getMTvDownloadText()
                    .setText(resources.getString(R.string.saving_offline))
                videoLayout!!.getMTvDownloadIcon().setEnabled(true)
                videoLayout!!.getMDownloadProgressBar()
                    .setEnabled(true)
            }   else if (it == DOWNLOAD_PROGRESS_DISABLED) {
                videoLayout!!.getMTvDownloadIcon().visibility = View.VISIBLE
                videoLayout!!.getMDownloadProgressBar().visibility = View.GONE
                videoLayout!!.getMTvDownloadProgressText().visibility = View.GONE
                videoLayout!!.getMDownloadProgressBar().setProgress(0f)
                Utility.applyZLTypeface(
                    this,
                    videoLayout!!.getMTvDownloadIcon(),
                    TypfaceUIConstants.ICON_DOWNLOAD,
                    resources.getColor(R.color.offline_color),
                    Color.TRANSPARENT,
                    Color.WHITE
                )
                videoLayout!!.getMTvDownloadIcon()
                    .setBackground(
                        Utility.getCircularBorder(
                            Color.TRANSPARENT,
                            resources.getColor(R.color.video_download_start_color),
                            1
                        )
                    )
                videoLayout!!.getMTvDownloadText()
                    .setText(resources.getString(R.string.save_offline))
                videoLayout!!.getMTvDownloadIcon().setEnabled(true)
                videoLayout!!.getMDownloadProgressBar().setEnabled(true)
            }
        })

        // Progress arrives as a fraction and is shown as a truncated percentage: 0.5 gives "50%",
        // and 0.999 gives "99%" because toInt drops the remainder.
        viewModel.progress.observe(this, Observer {
            videoLayout!!.getMDownloadProgressBar()
                .postDelayed(Runnable {
                    videoLayout!!.getMTvDownloadProgressText()
                        .text = (it * 100).toInt().toString() + "%"
                    // Logging happens only when the is_debug_enabled resource is true.
                    if (resources.getBoolean(R.bool.is_debug_enabled))
                        Log.d("SAN", "onProgressUpdate-->$it")
                    videoLayout!!.getMDownloadProgressBar()
                        .setProgress(it)
                }, 0)
        })
        // The base class's onDataStateChange sees every state first. The data event is consumed
        // once through getContentIfNotHandled, so a redelivered state does not repeat the rating,
        // upload or download steps. The response is read with peekContent and can be read again.
        viewModel.getDataState().observe(this, Observer { dataState ->
            onDataStateChange(mVideoPlayArea, dataState)
            dataState.data?.let { data ->
                data.data?.let { event ->
                    event.getContentIfNotHandled()?.let {
                        it.rating?.let {
                            videoLayout!!.setRating(it.disLikeCount, it.likeCount)
                        }
                        it.userActivity?.let {


                            // Kept for clickOnRating before being uploaded as a video activity.
                            userAcctivity = it
                            viewModel.setStateEvent(
                                DashBoardStateEvent.UploadVideoActivityEvent(
                                    it
                                )
                            )
                        }

                        // This is the server's answer to the DOWNLOAD_REQUEST sent by
                        // onVideoDownloadClicked. If allowed, the download check starts; if not,
                        // the server's message is shown in an error dialog.
                        it.downLoadedVideoInfo?.let { downloadInfo->

                            if(downloadInfo.allowDownload){
                                viewModel.checkAndStartVideoDownload(true)
                            }
                            else{
                                MaterialDialog(this@VideoViewActivity).apply {
                                    title(R.string.text_error)
                                    message(text =downloadInfo.message)
                                    positiveButton(R.string.text_ok)
                                }.show()
                            }
                        }
                    }
                }

                // Only a SEND_CONTENT_USE response leads on: it requests the rating counts for
                // this content and course. Every other service type is ignored.
                data.response?.let {
                    when (it.peekContent().serviceTypes) {
                        ServiceTypes.SEND_CONTENT_USE -> {

                            viewModel.setStateEvent(
                                DashBoardStateEvent.GetContentRatingEvent(
                                    mProductContentCode.toString(),
                                    courseId!!
                                )
                            )

                        }
                        else -> {
                        }
                    }
                }
            }
        })
    }

    /**
     * Saves a play-start activity. The time is formatted to the minute in the device's default
     * time zone, and the other fields are fixed values. courseId must be non-null.
     */
    private fun setVideoPlayData() {

        val timeNowSDF = SimpleDateFormat("yyyy-MM-dd'T'HH:mm")

        viewModel.setStateEvent(
            DashBoardStateEvent.SaveVideoActivityEvent(
                timeNowSDF.format(Date()), mProductContentCode, "0",
                "0", courseId!!, "01", ""
            )
        )

    }

    /**
     * Rebuilds the player released in onPause or onStop. It uses path and the saved resume point
     * and passes false where onCreate passes the auto-play flag.
     */
    override fun onResume() {
        super.onResume()
        if (mIsVideoPlayed)
            reloadPlayList(path, false, mResumePosition, mResumeWindow)
    }


    override fun displayProgressBar(isLoading: Boolean) {


    }

    /**
     * Saves the player's position before releasing it. If a completed video left -1, the saved
     * position becomes 0, so the next resume starts from the beginning.
     */
    override fun onPause() {
        super.onPause()
        mIsVideoPlayed = true
        if (mResumePosition != -1L) {
            if (videoLayout != null && videoLayout?.player != null) {
                mResumePosition = videoLayout!!.player.currentPosition
                mResumeWindow = videoLayout!!.player.currentWindowIndex
            }
        } else {
            mResumePosition = 0
            mResumeWindow = 0
        }
        videoLayout!!.releasePlayer()
    }

    /**
     * Repeats onPause's save and release. When the player is already null, the null check skips
     * reading it and keeps the point onPause saved.
     */
    override fun onStop() {
        super.onStop()
        mIsVideoPlayed = true
        if (mResumePosition != -1L) {
            if (videoLayout != null && videoLayout!!.player != null) {
                mResumePosition = videoLayout!!.player.currentPosition
                mResumeWindow = videoLayout!!.player.currentWindowIndex
            }
        } else {
            mResumePosition = 0
            mResumeWindow = 0
        }
        videoLayout!!.releasePlayer()
    }

    override fun sendVideoViewStatusToServer(seconds:Long) {
        // A tracking request is sent only when the launching intent carried a non-zero
        // "trackingId".
        val trackingId = intent.extras?.getInt("trackingId")
            if (trackingId != null && trackingId !=0) {
                // Observed on its own: as a state event it would replace the play record still being
                // saved and uploaded, whose result would then never reach this screen.
                viewModel.handleStateEvent(DashBoardStateEvent.SendVideoTrackingId(trackingId)).observe(this, Observer { })
            }
        }
    /**
     * Closes the screen without setting a result, and only when the view exists.
     */
    override fun onViewSolutionFinished() {
        if (videoLayout != null) {
            videoLayout?.releasePlayer()
            finish()
        }
    }

    /**
     * Marks the video finished with position -1, so the next onPause or onStop stores 0, then
     * shows the rating dialog.
     */
    override fun setVideoCompleteData(currentStatus: Long, totalDuration: Long) {
        mResumeWindow = 0
        mResumePosition = -1
        showRating(currentStatus, totalDuration, true)
    }

    /**
     * Leaving full screen is handled like back, so the screen closes only when mIsBackEnabled is
     * true.
     */
    override fun clickOnFullScreen(isFullScreen: Boolean) {
        onBackPressed()
    }

    /**
     * Controls and controller follow the player's visibility change. The close button follows too,
     * but only when resize is enabled.
     */
    override fun onVisibilityChange(visibility: Int) {
        if (visibility == View.GONE) {
            videoLayout!!.hideControls()
            videoLayout!!.hideController()
            if (mIsVideoResizeEnabled!!)
                mTvClose.visibility = View.GONE
        } else {
            videoLayout!!.showControls()
            videoLayout!!.showController()
            if (mIsVideoResizeEnabled!!)
                mTvClose.visibility = View.VISIBLE
        }
    }

    /**
     * Builds a local-and-HTTP factory. The HTTP part gets the shared meter only when
     * useBandwidthMeter is true; onCreate and reloadPlayList always pass true.
     */
    private fun buildDataSourceFactory(useBandwidthMeter: Boolean): DataSource.Factory {

        return DefaultDataSourceFactory(
            this, BANDWIDTH_METER,
            buildHttpDataSourceFactory(if (useBandwidthMeter) BANDWIDTH_METER else null)
        )
    }

    private fun buildHttpDataSourceFactory(bandwidthMeter: DefaultBandwidthMeter?): HttpDataSource.Factory {
        return DefaultHttpDataSourceFactory(
            userAgent, bandwidthMeter
        )
    }

    /**
     * Does nothing while mIsBackEnabled is false. Otherwise any running download is stopped first.
     * A QR video then triggers auto-login. With a live player, the position is returned as a
     * result. With no player, the screen finishes with no result.
     */
    override fun onBackPressed() {

        if (mIsBackEnabled) {
            viewModel.stopVideoDownload()
            if(isQRVideo){
                viewModel.checkAndAutoLoginUser()
            }
            else if (videoLayout != null && videoLayout!!.player != null) {
                mResumeWindow = videoLayout!!.player.currentWindowIndex
                mResumePosition = videoLayout!!.player.currentPosition
                // Returns a non-playing result with current status 0, the player's duration and
                // the live position.
                finishWithResult(
                    false,
                    0,
                    videoLayout!!.player.duration,
                    mResumePosition
                )
            }
            else
                finish()
        }
    }

    /**
     * Packs the playback state into the result under the keys the caller reads, releases the
     * player and finishes with RESULT_OK. The window index comes from the view, not from
     * mResumeWindow, and the view must still exist.
     */
    private fun finishWithResult(
        isplaying: Boolean,
        currentStatus: Long,
        totalDuration: Long,
        resumePosition: Long
    ) {
        var bundle = Bundle()
        bundle.putBoolean("isResumeVideo", isplaying)
        bundle.putInt("resumeWindow", videoLayout!!.resumeWindow)
        bundle.putLong("resumePosition", resumePosition)
        // When the saved copy was played, this is the offline path set in onCreate.
        bundle.putString("url", path)
        bundle.putBoolean("isRevisionAdded", mIsRevisionAdded!!)
        bundle.putLong("currentStatus", currentStatus)
        bundle.putLong("totalDuration", totalDuration)
        bundle.putString("videospeed", videoLayout!!.selectedVidSpeed)
        bundle.putString("subtitlepath", videoLayout!!.subTitleUrl)
        if (!mIsonline) {
            bundle.putBoolean("isOnline", false)
        } else {
            bundle.putBoolean("isOnline", true)

        }
        videoLayout!!.releasePlayer()
        val intent = Intent()
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)


        finish()
    }


    /**
     * Re-applies what onCreate set on the view and starts a fresh player at the given point.
     * Clearing mIsVideoPlayed means a later onResume rebuilds again only after another pause or
     * stop. Extension use comes from the application's useExtensionRenderers.
     */
    private fun reloadPlayList(
        vidUrl: String?,
        isResumePlay: Boolean,
        resumePosition: Long,
        resumeWindow: Int
    ) {
        mIsVideoPlayed = false
        mResumeWindow = resumeWindow
        mResumePosition = resumePosition

        videoLayout!!.setResumeWindowAndPosition(
            resumeWindow,
            resumePosition,
            videoLayout!!.selectedVidSpeed
        )
        videoLayout!!.setControllerVisibilityListener(this)
        videoLayout!!.setActivity(this)
        videoLayout!!.setListener(this)
        if (!mIsVideoResizeEnabled!!) {
            videoLayout!!.setFullscreenMode(true)
        } else {
            videoLayout!!.setFullscreenMode(false)
        }
        // RESIZE_MODE_FILL stretches the video to fill the view and ignores its aspect ratio.
        videoLayout!!.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
        videoLayout!!.requestFocus()
        val mediaDataSourceFactory = buildDataSourceFactory(true)

        videoLayout!!.initializePlayer(
            arrayOf(Uri.parse(vidUrl)),
            mAuthToken!!,
            mIsEncrypted,
            if ((application as BaseApplication).useExtensionRenderers()) 1 else 0,
            mediaDataSourceFactory,
            BANDWIDTH_METER,
            isResumePlay
        )
    }

    override fun onVideoPlayClick(isFirstTime: Boolean) {

    }

    /**
     * Sends the rating (showRating passes 5 for like and 0 for dislike) as a new UserActivity. The
     * new activity reuses the summeryId and contentTypeCode of the last stored activity.
     */
    override fun clickOnRating(rating: Int) {

        val timeNowSDF = SimpleDateFormat("yyyy-MM-dd'T'HH:mm")
        if (userAcctivity != null) {
            viewModel.setStateEvent(
                DashBoardStateEvent.UploadVideoActivityEvent(
                    UserActivity(
                        "",
                        "",
                        courseId!!,
                        mProductContentCode,
                        timeNowSDF.format(Date()),
                        "0",
                        0,
                        userAcctivity!!.summeryId,
                        rating.toString(),
                        userAcctivity!!.contentTypeCode
                    )
                )
            )
        }
    }

    override fun isAllRequestedPermissionGranted(): Boolean {
        return true
    }

    private fun useExtensionRenderers(): Boolean {
        return true
    }

    /**
     * Logs the error and hides the loading spinner. No retry or message follows from here.
     */
    override fun onPlayerError(exception: ExoPlaybackException) {
        Log.d("SAN", exception.toString())
        videoLayout?.getMProgressBar()!!.visibility = View.GONE
    }
    /**
     * A start first sends a DOWNLOAD_REQUEST to ask the server whether the download is allowed.
     * The answer arrives as downLoadedVideoInfo in the data-state observer. A stop goes straight
     * to the view model with false.
     */
    override fun onVideoDownloadClicked(isStart: Boolean) {
        if(isStart)
            viewModel.setStateEvent(DashBoardStateEvent.UserDownloadedVideoInfo(
                DOWNLOAD_REQUEST,
                mProductContentCode
            ))
        else
            viewModel.checkAndStartVideoDownload(isStart)
    }

    /**
     * Opens the PDF viewer on top without finishing this screen. "isSave" is false. The dashboard
     * component is released after the start.
     */
    override fun openPdfScreen() {
        val intent = Intent(this, PdfViewActivity::class.java)
        intent.putExtra("pdfName", mTitle)
        intent.putExtra("pdfUrl", pdfUrl)
        intent.putExtra("isSave", false)
        startActivity(intent)
        (application as BaseApplication).releaseDashboardComponent()
    }

    override fun onClick(view: View) {
        when (view) {
            // Enables back before delegating, so the close button always runs onBackPressed's exit
            // path.
            mTvClose -> {
                mIsBackEnabled = true
                onBackPressed()
            }
        }
    }


    /**
     * The dialog is built once and kept in mRatingDialog, and shown on every call. The like and
     * unlike listeners are re-attached on every call. Without a network connection only a toast
     * is shown.
     */
    private fun showRating(currentStatus: Long, totalDuration: Long, isDialog: Boolean) {
        // Without a network, only a toast is shown and no dialog is created.
        if (!Utility.isNetworkConnectionAvailable(this@VideoViewActivity)) {
            Utility.showToast(
                this@VideoViewActivity,
                "To rate this video lecture, please connect to internet.",
                Toast.LENGTH_LONG,
                Gravity.CENTER
            )
        } else {
            if (isDialog == true) {
                // The first call builds the dialog and shows it. Later calls only show the
                // existing dialog.
                if (mRatingDialog == null) {
                    mRatingDialog =
                        Dialog(this@VideoViewActivity, R.style.Theme_Dialog_Translucent)
                    val window = mRatingDialog!!.window
                    window?.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    )
                    mRatingDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        mRatingDialog!!.setContentView(R.layout.rating_popup_mobile)
                    } else {

                        mRatingDialog!!.setContentView(R.layout.rating_popup_mobile)

                    }
                    // A touch outside the dialog does not close it, so it closes only through the
                    // like or unlike buttons or the back key.
                    mRatingDialog!!.setCanceledOnTouchOutside(false)
                    mRatingDialog!!.window!!.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    )
                    mRatingDialog!!.window!!.setBackgroundDrawable(
                        ColorDrawable(resources.getColor(R.color.transparent_bg))
                    )

                    mRatingDialog!!.window!!.attributes.windowAnimations =
                        R.style.Theme_Dialog_Translucent
                    mRatingDialog!!.show()

                    // The popup view is found in the dialog's content after setContentView and
                    // gets a white rounded border drawable. All eight radius values are 8.
                    ratingPopup =
                        mRatingDialog!!.findViewById(R.id.RatingPopup)
                    val cornerRadii = floatArrayOf(
                        8f,
                        8f,
                        8f,
                        8f, 8f, 8f, 8f, 8f
                    )
                    ratingPopup!!.background =
                        Utility.getRectangleBorder(
                            Color.WHITE,
                            cornerRadii,
                            2,
                            Color.WHITE
                        )

                    val anim =
                        AnimationUtils.loadAnimation(this@VideoViewActivity, R.anim.overshoot)
                    anim.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            if (mRatingDialog!!.isShowing) mRatingDialog!!.dismiss()

                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })

                } else mRatingDialog!!.show()

                // Listeners are set on every call and replace the earlier ones. When the like
                // animation ends, the dialog closes and rating 5 is sent.
                mRatingDialog!!.findViewById<SparkButton>(R.id.spark_button_like)
                    .setEventListener(object : SparkEventListener {
                        override fun onEventAnimationEnd(
                            button: ImageView,
                            buttonState: Boolean
                        ) {
                            if (mRatingDialog!!.isShowing) {
                                mRatingDialog!!.dismiss()
                            }
                            clickOnRating(5)
                        }

                        override fun onEvent(button: ImageView, buttonState: Boolean) {}
                        override fun onEventAnimationStart(button: ImageView, buttonState: Boolean) {
                        }
                    })

                // When the unlike animation ends, the dialog closes and rating 0 is sent.
                mRatingDialog!!.findViewById<SparkButton>(R.id.spark_button_unlike)
                    .setEventListener(object : SparkEventListener {
                        override fun onEventAnimationEnd(
                            button: ImageView,
                            buttonState: Boolean
                        ) {
                            if (mRatingDialog!!.isShowing) {
                                mRatingDialog!!.dismiss()
                            }
                            clickOnRating(0)
                        }

                        override fun onEvent(button: ImageView, buttonState: Boolean) {}
                        override fun onEventAnimationStart(button: ImageView, buttonState: Boolean) {
                        }
                    })
            }
        }
    }

    /**
     * Turning to portrait ends the screen: it returns the view's resume position and play state
     * with zero status and duration. Other orientation changes do nothing here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if(newConfig.orientation==Configuration.ORIENTATION_PORTRAIT){
            if (videoLayout != null && videoLayout?.player != null) {
                // Takes the view's resume position rather than the player's current position.
                mResumePosition = videoLayout!!.resumePosition
                // Read before release, which clears the view's player.
                val playWhenReady = videoLayout!!.player.playWhenReady
                videoLayout!!.releasePlayer()
                finishWithResult(playWhenReady, 0,0,mResumePosition)
            }
        }
    }
}
