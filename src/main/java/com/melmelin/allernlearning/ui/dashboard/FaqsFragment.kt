/*
 * Shows a help page in a WebView with a back control and a loading spinner. onCreateView inflates
 * the binding, and onViewCreated then uses it to tint the status bar, start the spinner, configure
 * the WebView, load the page and wire the back control. The spinner is hidden once the page
 * finishes or if starting the load throws. The view model is used only by cancelActiveJobs, which
 * forwards the cancellation.
 */
package com.melmelin.allernlearning.ui.dashboard

import android.annotation.SuppressLint
import android.graphics.drawable.Animatable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebSettings.PluginState
import android.webkit.WebSettings.RenderPriority
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.databinding.FragmentFaqsBinding
import javax.inject.Inject

class FaqsFragment @Inject constructor(private val viewModelFactory: ViewModelProvider.Factory): BaseDashboardFragment() {
    /**
     * Assigned in onCreateView, so any access before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentFaqsBinding
    /**
     * Created lazily on first access from the injected factory and scoped to this fragment.
     */
    val viewModel : DashBoardViewModel by viewModels { viewModelFactory }

    override fun cancelActiveJobs() {
        viewModel.cancelActiveJobs()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFaqsBinding.inflate(inflater, container, false)
        return binding.root
    }


    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The getColor overload that takes a Theme exists only from API 23, and null means no
        // theme is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity?.window!!.statusBarColor = resources.getColor(R.color.grey2,null)
        } else {
            activity?.window!!.statusBarColor = resources.getColor(R.color.grey2)
        }

        (binding.progressBar.background as? Animatable)?.start()

        binding.wvFaqs.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val webSettings = binding.wvFaqs.settings
        webSettings.javaScriptEnabled = true
        // Zooms the page out so that its full width fits the view when it first loads.
        webSettings.loadWithOverviewMode = true
        binding.wvFaqs.isFocusable = true
        binding.wvFaqs.isFocusableInTouchMode = true
        webSettings.allowFileAccessFromFileURLs = true
        webSettings.allowUniversalAccessFromFileURLs = true
        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = true
        webSettings.pluginState = PluginState.ON

        webSettings.javaScriptCanOpenWindowsAutomatically
        webSettings.setRenderPriority(RenderPriority.HIGH)
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.loadsImagesAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.setAppCacheEnabled(true)


        binding.wvFaqs.isScrollbarFadingEnabled = false
        // Returning true consumes the long press, so the WebView shows no selection or context
        // menu.
        binding.wvFaqs.setOnLongClickListener {
            return@setOnLongClickListener true
        }
        binding.wvFaqs.isLongClickable = false
        webSettings.defaultTextEncodingName = "utf-8"

        // Hides the spinner in the page-finished callback rather than right after loadUrl, because
        // loading runs asynchronously.
        binding.wvFaqs.webViewClient = object: WebViewClient(){
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
            }
        }

        try {
            // The page is on the backend, whose address is the allern.api.url setting (default: the link's own)
            binding.wvFaqs.loadUrl(resources.getString(R.string.lbl_help_videos_link).replace("https://api.learning-app.example/",
                    System.getProperty("allern.api.url", "https://api.learning-app.example/")!!))
        }
        catch (e: java.lang.Exception){
            // Hides the spinner on failure, since onPageFinished would not fire and the spinner
            // would otherwise keep spinning.
            binding.progressBar.visibility = View.GONE
            e.printStackTrace()
        }

        // Uses the activity's normal back handling, which leaves this screen.
        binding.tvBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

}
