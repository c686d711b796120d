/*
 * Hosts the dashboard's bottom-navigation screens by wiring a BottomNavController to the bottom
 * bar and the main fragment container, with home as the starting item. The ViewModel factory and
 * the per-tab fragment factories are injected before the activity is created. When the navigation
 * graph changes, it cancels work in the child fragments of the current container and hides the
 * full-screen progress overlay. Back presses and reselecting a tab are routed to specific
 * navigation actions. An in-app update result with request code 1004 either returns to home or,
 * after a dialog, starts the immediate update flow again.
 */
package com.melmelin.allernlearning.ui.dashboard

import android.content.Intent
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.application.BaseApplication
import com.melmelin.allernlearning.databinding.ActivityDashboardBinding
import com.melmelin.allernlearning.ui.BaseActivity
import com.melmelin.allernlearning.utils.BottomNavController
import com.melmelin.allernlearning.utils.setUpNavigation
import javax.inject.Inject
import javax.inject.Named
import kotlin.LazyThreadSafetyMode

class DashboardActivity : BaseActivity(),
    BottomNavController.OnNavigationGraphChanged,
    BottomNavController.OnNavigationReselectedListener {
    lateinit var binding: ActivityDashboardBinding
    lateinit var viewModel: DashBoardViewModel
    @Inject
    lateinit var providerFactory: ViewModelProvider.Factory

    @Inject
    @Named("HomeFragmentFactory")
    lateinit var homeFragmentFactory: FragmentFactory

    @Inject
    @Named("HelpFragmentFactory")
    lateinit var helpFragmentFactory: FragmentFactory

    @Inject
    @Named("ProfileFragmentFactory")
    lateinit var profileFragmentFactory: FragmentFactory


    @Inject
    @Named("SupportFragmentFactory")
    lateinit var supportFragmentFactory: FragmentFactory

    private lateinit var bottomNavigationView: BottomNavigationView
    /**
     * Created on first use with no locking, which holds because the lifecycle and UI callbacks
     * here all run on the main thread. This activity receives both the graph-change and the
     * reselection callbacks.
     */
    private val bottomNavController by lazy(LazyThreadSafetyMode.NONE) {
        BottomNavController(
            this,
            R.id.main_fragments_container,
            R.id.nav_home,
            this
        )
    }


    override fun inject() {
        (application as BaseApplication).mainComponent().injectDashBoard(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base class's onCreate runs.
        inject()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard)
        // The progress bar's background animates only if it is an Animatable drawable; otherwise
        // it stays static.
        val progressDrawable: Drawable = binding.progressBar.background
        if (progressDrawable is Animatable) {
            progressDrawable.start()
        }
        setupBottomNavigationView(savedInstanceState)
    }

    private fun setupBottomNavigationView(savedInstanceState: Bundle?) {
        bottomNavigationView = findViewById(R.id.bottom_navigation_view)
        setUpNavigation(bottomNavigationView, bottomNavController, this)
        bottomNavController.setupBottomNavigationBackStack(null)
        bottomNavController.onNavigationItemSelected()
    }

    /**
     * The wrapper layout and the image are always toggled together, and GONE means the hidden
     * overlay takes no layout space.
     */
    override fun displayProgressBar(isLoading: Boolean) {
        if (isLoading) {
            findViewById<RelativeLayout>(R.id.rl_wrapper).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.progress_bar).visibility =
                View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.rl_wrapper).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.progress_bar).visibility =
                View.GONE
        }
    }

    /**
     * Each graph change cancels the jobs of the current container's child fragments and hides the
     * progress overlay.
     */
    override fun onGraphChange() {
        cancelActiveJobs()
    }

    /**
     * Reselecting the active tab returns to that tab's root: ChangePasswordFragment goes to the
     * profile screen, and chapter, content or free-course selection goes to the dashboard screen.
     * Any other fragment is ignored.
     */
    override fun onReselectNavItem(navController: NavController, fragment: Fragment) {
        when (fragment) {
            is ChangePasswordFragment -> {
                navController.navigate(
                    R.id.action_changePasswordFragment_to_profileFragment,
                    )
            }
            is ChapterSelectionFragment -> {
                navController.navigate(
                    R.id.action_chapterSelectionFragment_to_dashBoardFragment,
                )
            }
            is ContentSelectionFragment -> {
                navController.navigate(
                    R.id.action_contentSelectionFragment_to_dashBoardFragment,
                    )
            }

            is FreeCourseFragment -> {
                navController.navigate(
                    R.id.action_freeCourseFragment_to_dashBoardFragment,
                )
            }
        }
    }

    private fun cancelActiveJobs() {
        // Screens are looked up one level down, in the child fragment manager of the fragment held
        // by the container. If the container is empty, the chain yields null and nothing is
        // cancelled.
        val fragments =
            bottomNavController
                    .fragmentManager
                .findFragmentById(bottomNavController.containerId)?.childFragmentManager?.fragments
        // Only BaseDashboardFragment children have jobs to cancel; all other children are skipped.
        fragments?.forEach { fragment ->
            if (fragment is BaseDashboardFragment) {
                fragment.cancelActiveJobs()
            }
        }
        displayProgressBar(false)
    }

    /**
     * If the dashboard screen is among the current children, back clears every tab's back stack
     * and the host's nav back stack, then finishes this activity and those below it in the task.
     * Otherwise the controller handles back.
     */
    override fun onBackPressed() {
        val fragments = bottomNavController
            .fragmentManager.findFragmentById(bottomNavController.containerId)?.childFragmentManager?.fragments
        var handled = false
        fragments?.forEach { fragment ->
            if (fragment is DashBoardFragment) {
                bottomNavController.clearAllBackStack()
                // The non-null assertion throws if the container holds no fragment at this point.
                val navHostFragment = supportFragmentManager.findFragmentById(bottomNavController.containerId)!!
                navHostFragment.findNavController().backStack.clear()
                handled = true
            }
        }
        if (!handled) {
            bottomNavController.onBackPressed()
        } else {
            finishAffinity()
        }
    }

    fun navigateToProfile() {
        bottomNavController.onNavigationItemSelected(R.id.nav_profile)
    }

    fun navigateToHome() {
        bottomNavController.onNavigationItemSelected(R.id.nav_home)
    }

    /**
     * 1004 is the request code the update flow below is started with; other request codes are
     * ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1004 -> {
                // RESULT_OK from the update flow sends the user straight to home.
                if (resultCode == RESULT_OK) {
                    navigateToHome()
                } else {
                    // The dialog can't be cancelled, so the OK button is the only way past it, and
                    // dismissing it triggers a fresh update check.
                    val dialog = MaterialDialog(this).cancelable(false)
                    dialog.title(R.string.app_update_title)
                    dialog.message(R.string.app_update_message)
                    dialog.positiveButton(R.string.text_ok).setOnDismissListener {
                        val manager = AppUpdateManagerFactory.create(this)
                        val appUpdateInfo = manager.appUpdateInfo
                        appUpdateInfo.addOnSuccessListener {
                            // The flow starts again only if an update is still available and the
                            // immediate type is allowed; otherwise nothing further happens.
                            if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                                it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                            ) {
                                try {
                                    manager.startUpdateFlowForResult(
                                        it,
                                        AppUpdateType.IMMEDIATE,
                                        this,
                                        1004
                                    )
                                } catch (t: Exception) {
                                    // If starting the flow throws, the user is sent home instead.
                                    navigateToHome()
                                }
                            }
                        }
                    }
                    dialog.show()
                }
            }
        }
    }

    /**
     * Always reports every requested permission as granted.
     */
    override fun isAllRequestedPermissionGranted(): Boolean {
        return true
    }
}
