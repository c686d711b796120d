/*
 * Plays a YouTube video full screen inside a fragment. If the launching intent carries a youtubeId
 * extra, that id and the title are used. Otherwise the LoginViewModel is asked for the app
 * configuration, and the help URL from the data state is played. Both paths end in
 * initializeYoutubePlayer, which shows a no-video message when the id is null or empty or when
 * player initialization fails.
 */
package com.melmelin.allernlearning.ui.dashboard.videoview

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerFragment
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.application.BaseApplication
import com.melmelin.allernlearning.databinding.ActivityYoutubePlayerBinding
import com.melmelin.allernlearning.ui.BaseActivity
import com.melmelin.allernlearning.ui.login.LoginViewModel
import com.melmelin.allernlearning.ui.login.state.LoginStateEvent
import com.melmelin.allernlearning.utils.Utility
import javax.inject.Inject

class YoutubePlayerActivity : BaseActivity() {
    private var youTubePlayer: YouTubePlayer? = null
    private var youTubePlayerFragment: YouTubePlayerFragment? = null
    private lateinit var binding: ActivityYoutubePlayerBinding

    @Inject
    lateinit var providerFactory: ViewModelProvider.Factory

    val viewModel: LoginViewModel by viewModels { providerFactory }

    override fun inject() {
        (application as BaseApplication)
                .authComponent()
                .injectYouTubePlayerActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so providerFactory is already set before anything
        // reads the lazily created viewModel.
        inject()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_youtube_player)
        this.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
                            )
        setListner()
        val extras = intent.extras
        // Only the presence of the key is checked, so a null or empty id still reaches
        // initializeYoutubePlayer and shows the no-video message.
        if (extras != null && extras.containsKey("youtubeId")) {
            val videoLink: String? = extras.getString("youtubeId")
            val title: String? = extras.getString("title")
            binding.tvTitleProfile.text = title
            initializeYoutubePlayer(videoLink)
        } else {
            // No video passed in: fetch the help video id from the app configuration
            getyoutubeID()
        }

        subscribeObservers()
    }

    private fun getyoutubeID() {
        // The configuration request is identified by the integer app_id resource.
        val initializeEvent = LoginStateEvent.AppConfigurationEvent(resources.getInteger(R.integer.app_id))
        viewModel.setStateEvent(initializeEvent)
    }


    private fun subscribeObservers() {
        viewModel.dataState.observe(this, { dataState ->
            onDataStateChange(binding.root, dataState)
            dataState.data?.let { event ->
                event.data?.let { data ->
                    data.getContentIfNotHandled()?.configs?.let { configs ->
                        initializeYoutubePlayer(configs.helpUrl)
                    }
                }
            }
        })
    }

    private fun setListner() {
        binding.tvBack.setOnClickListener(View.OnClickListener { view: View? -> onBackPressed() })
    }

    /**
     * Intentionally empty, so loading states show no progress indicator on this screen.
     */
    override fun displayProgressBar(isLoading: Boolean) {

    }

    override fun isAllRequestedPermissionGranted(): Boolean {
        // No permissions are checked; the screen always reports them as granted.
        return true
    }

    /**
     * The tvBack click also routes here, so both ways out release the application's auth component
     * before the default back handling.
     */
    override fun onBackPressed() {
        (application as BaseApplication).releaseAuthComponent()
        super.onBackPressed()
    }


    private fun initializeYoutubePlayer(videoId: String?) {
        if (videoId.isNullOrEmpty()) {
            binding.noVideoAvl.visibility = View.VISIBLE
        } else {
            binding.noVideoAvl.visibility = View.GONE
            // The fragment is looked up through the platform fragmentManager, because
            // YouTubePlayerFragment is a platform fragment.
            youTubePlayerFragment = fragmentManager.findFragmentById(R.id.youtube_player_fragment) as YouTubePlayerFragment?
            youTubePlayerFragment.let {
                // Initialization uses the developer key from Utility, and the result arrives later
                // through the listener.
                it!!.initialize(Utility().getYoutubeDeveloperKey(), object : YouTubePlayer.OnInitializedListener {
                    override fun onInitializationSuccess(provider: YouTubePlayer.Provider, player: YouTubePlayer, wasRestored: Boolean) {
                        // On a restored player the style and video are left as they are; they are
                        // set only on a fresh initialization.
                        if (!wasRestored) {
                            youTubePlayer = player
                            youTubePlayer?.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL)
                            youTubePlayer!!.loadVideo(videoId)
                        }

                    }

                    override fun onInitializationFailure(provider: YouTubePlayer.Provider, result: YouTubeInitializationResult) {
                        Log.e("SAN", "Youtube Player View initialization failed")
                        // On failure the error is logged and the no-video message replaces the
                        // player.
                        binding.noVideoAvl.visibility = View.VISIBLE
                    }
                })
            }
        }
    }
}
