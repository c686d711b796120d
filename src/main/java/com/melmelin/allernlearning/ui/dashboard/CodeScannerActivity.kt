package com.melmelin.allernlearning.ui.dashboard

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.api.network_responses.ScanDetailResponse
import com.melmelin.allernlearning.application.BaseApplication
import com.melmelin.allernlearning.databinding.BarcodeCaptureBinding
import com.melmelin.allernlearning.ui.BaseActivity
import com.melmelin.allernlearning.ui.displayErrorDialog
import com.melmelin.allernlearning.ui.dashboard.bookregister.BookRegisterIntroActivity
import com.melmelin.allernlearning.ui.dashboard.pdfview.PdfViewActivity
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardStateEvent
import com.melmelin.allernlearning.ui.dashboard.videoview.VideoViewActivity
import com.melmelin.allernlearning.ui.dashboard.videoview.YoutubePlayerActivity
import com.melmelin.allernlearning.ui.login.AuthActivity

import devicestub.CodeCamera

import javax.inject.Inject

import org.json.JSONObject

/**
 * Reads a QR code with the camera. Started for a result (book registration, request 1000) it returns
 * the code's text as "productContentCode". Started with "view" (the scan tab, which finishes the
 * dashboard) it looks the code's ContentId up and opens that content, or book registration for a book;
 * a code the server refuses shows the server's reason.
 */
class CodeScannerActivity : BaseActivity() {

    @Inject
    lateinit var providerFactory: ViewModelProvider.Factory

    val viewModel: DashBoardViewModel by viewModels {
        providerFactory
    }

    private lateinit var binding: BarcodeCaptureBinding
    private lateinit var camera: CodeCamera
    private var isViewMode = false
    private var contentId = ""

    override fun inject() {
        (application as BaseApplication).mainComponent().injectCodeScanner(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything reads viewModel, whose lazy factory is providerFactory.
        inject()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.barcode_capture)
        val drawable = binding.progressBar.background
        if (drawable is Animatable) {
            drawable.start()
        }
        displayProgressBar(false)
        isViewMode = intent.getBooleanExtra("view", false)
        camera = CodeCamera { text -> onCodeRead(text) }
        if (isViewMode) {
            subscribeObservers()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.preview.start(camera)
    }

    override fun onPause() {
        super.onPause()
        binding.preview.stop()
    }

    private fun onCodeRead(text: String) {
        if (!isViewMode) {
            setResult(Activity.RESULT_OK, Intent().putExtra("productContentCode", text))
            finish()
            return
        }
        // A code that is not JSON with a "ContentId" is ignored, as book registration does.
        try {
            contentId = JSONObject(text).getString("ContentId")
            viewModel.setStateEvent(DashBoardStateEvent.ScanResultDetail(contentId, "Link", "Link"))
        } catch (ex: Exception) {
        }
    }

    private fun subscribeObservers() {
        // Leaving goes back to the dashboard, or to sign-in when the user is logged out.
        viewModel.isLoggedIn.observe(this, { isLoggedIn ->
            val intent = Intent(this, if (isLoggedIn) DashboardActivity::class.java else AuthActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            finish()
            (application as BaseApplication).releaseDashboardComponent()
        })
        viewModel.dataState.observe(this, { dataState ->
            onDataStateChange(binding.root, dataState)
            dataState.data?.data?.getContentIfNotHandled()?.scanDetailResponse?.let {
                // A refused scan opens nothing: its contentName is shown as the error and the camera reads on.
                if (it.isSuccess) openContent(it) else displayErrorDialog(this, it.contentName)
            }
        })
    }

    /**
     * Opens the content by its type as the chapter's content list does: "03" in the YouTube player,
     * "04" in the PDF reader, "01" in the video player (which returns to the dashboard itself);
     * anything else is a book, which goes to book registration.
     */
    private fun openContent(scan: ScanDetailResponse) {
        when (scan.contentType) {
            "03" -> {
                val intent = Intent(this, YoutubePlayerActivity::class.java)
                intent.putExtra("youtubeId", scan.fileURL)
                intent.putExtra("title", scan.contentName)
                startActivity(intent)
            }
            "04" -> {
                val intent = Intent(this, PdfViewActivity::class.java)
                intent.putExtra("pdfName", scan.contentName)
                intent.putExtra("pdfUrl", scan.fileURL)
                startActivity(intent)
            }
            "01" -> {
                val intent = Intent(this, VideoViewActivity::class.java)
                // The key URL is passed only for content that needs authorisation.
                val authKey = System.getProperty("allern.api.url", "https://api.example/") +
                        "Content/GetContentKey?CourseId=" + scan.courseId + "&ContentId=" + contentId
                intent.putExtra("path", scan.fileURL)
                intent.putExtra("shouldAutoStart", true)
                intent.putExtra("backEnabled", true)
                intent.putExtra("isOnline", true)
                intent.putExtra("authtoken", if (scan.authRequired) authKey else "")
                intent.putExtra("isEncrypted", scan.authRequired)
                // A ContentId that is not a number leaves the content code 0.
                intent.putExtra("productContentCode", contentId.toIntOrNull() ?: 0)
                intent.putExtra("videospeed", "1")
                intent.putExtra("title", scan.contentName)
                intent.putExtra("courseCode", scan.courseId)
                intent.putExtra("downLoadStatus", scan.isDownloaded)
                intent.putExtra("subjectId", scan.subjectId.toInt())
                intent.putExtra("subjectName", scan.subjectName)
                intent.putExtra("trackingId", scan.trackingId)
                intent.putExtra("isQRVideo", true)
                if (!scan.pdfURL.isNullOrEmpty()) {
                    intent.putExtra("pdfUrl", scan.pdfURL)
                }
                startActivity(intent)
                finish()
            }
            else -> {
                val intent = Intent(this, BookRegisterIntroActivity::class.java)
                intent.putExtra("scanResult", scan)
                startActivity(intent)
                finish()
            }
        }
        (application as BaseApplication).releaseDashboardComponent()
    }

    override fun onBackPressed() {
        if (isViewMode) {
            viewModel.checkAndAutoLoginUser()
        } else {
            super.onBackPressed()
        }
    }

    override fun displayProgressBar(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun isAllRequestedPermissionGranted(): Boolean {
        return true
    }
}
