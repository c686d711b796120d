package com.melmelin.allernlearning.ui.dashboard.pdfview

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.application.BaseApplication
import com.melmelin.allernlearning.databinding.ActivityPdfViewBinding
import com.melmelin.allernlearning.ui.BaseActivity
import com.melmelin.allernlearning.ui.dashboard.DashBoardViewModel

import javax.inject.Inject

/**
 * Shows the PDF at the "pdfUrl" extra page by page, titled with "pdfName". The view model downloads
 * the file and renders the pages; this screen shows them and offers previous/next and zoom.
 */
class PdfViewActivity : BaseActivity() {

    @Inject
    lateinit var providerFactory: ViewModelProvider.Factory

    val viewModel: DashBoardViewModel by viewModels {
        providerFactory
    }

    private lateinit var binding: ActivityPdfViewBinding

    override fun inject() {
        (application as BaseApplication).mainComponent().injectPdfViewActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything reads viewModel, whose lazy factory is providerFactory.
        inject()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf_view)
        binding.tvTitle.text = intent.getStringExtra("pdfName")
        binding.btnPrevious.setOnClickListener { viewModel.showPrevious() }
        binding.btnNext.setOnClickListener { viewModel.showNext() }
        binding.btnZoomOut.setOnClickListener { viewModel.zoomOut() }
        binding.btnZoomIn.setOnClickListener { viewModel.zoomIn() }
        subscribeObservers()
        viewModel.downLoadPdfFile(intent.getStringExtra("pdfUrl")!!)
    }

    private fun subscribeObservers() {
        viewModel.isProgressbarShown.observe(this, { displayProgressBar(it) })
        // The downloaded file's path; its pages arrive through pageBitmap and pageInfo.
        viewModel.pdfFile.observe(this, { viewModel.initPdfRenderer(it) })
        viewModel.pageBitmap.observe(this, { binding.ivPage.setImageBitmap(it) })
        // The page index is zero-based, so index 0 of 3 shows "Page 1 of 3".
        viewModel.pageInfo.observe(this, {
            binding.tvPageInfo.text = getString(R.string.pdf_page_info, it.first + 1, it.second)
        })
        viewModel.previousEnabled.observe(this, { binding.btnPrevious.isEnabled = it })
        viewModel.nextEnabled.observe(this, { binding.btnNext.isEnabled = it })
    }

    override fun displayProgressBar(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun isAllRequestedPermissionGranted(): Boolean {
        return true
    }
}
