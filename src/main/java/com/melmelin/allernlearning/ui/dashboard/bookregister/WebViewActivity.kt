package com.melmelin.allernlearning.ui.dashboard.bookregister

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil

import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.databinding.ActivityWebViewBinding
import com.melmelin.allernlearning.ui.BaseActivity

/**
 * Shows the help videos page, opened from the book activation video link of book registration.
 */
class WebViewActivity : BaseActivity() {

    private lateinit var binding: ActivityWebViewBinding

    /**
     * Nothing is injected: this screen uses no view model.
     */
    override fun inject() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        binding.webView.settings.javaScriptEnabled = true
        // Setting a WebViewClient keeps link navigation inside this WebView; the spinner stops
        // when the page has loaded.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                displayProgressBar(false)
            }
        }
        // The page is on the backend, whose address is the allern.api.url setting (default: the link's own)
        binding.webView.loadUrl(getString(R.string.lbl_help_videos_link).replace("https://api.learning-app.example/",
                System.getProperty("allern.api.url", "https://api.learning-app.example/")!!))
    }

    override fun displayProgressBar(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun isAllRequestedPermissionGranted(): Boolean {
        return true
    }
}
