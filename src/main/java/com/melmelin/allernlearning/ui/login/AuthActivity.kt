/*
 * Hosts the login flow. It fills its injected fields from the auth component, starts listening for
 * push notifications and starts the progress bar's animated background. It then adds a navigation
 * host for the login graph, but only when the container does not already hold one. It also
 * overrides the base-class hooks that show or hide the progress bar and check storage permissions.
 */
package com.melmelin.allernlearning.ui.login

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.application.BaseApplication
import com.melmelin.allernlearning.fragments.login.LoginNavHostFragment
import com.melmelin.allernlearning.ui.BaseActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_launcher.*
import me.pushy.sdk.Pushy

class AuthActivity : BaseActivity() {

    @Inject
    lateinit var providerFactory: ViewModelProvider.Factory
    @Inject
    lateinit var launcherFactory: FragmentFactory
    lateinit var viewModel: LoginViewModel

    override fun inject() {
        (application as BaseApplication).authComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields below are already set when
        // the rest of creation continues.
        inject()
        super.onCreate(savedInstanceState)
        Pushy.listen(this)
        setContentView(R.layout.activity_launcher)
        (progress_bar.background as? Animatable)?.start()
        onRestoreInstanceState()
    }
    private fun onRestoreInstanceState(){
        // After a configuration change the fragment manager restores the existing host into this
        // container. A new host is built only when the container is empty, so the restored
        // navigation state is not replaced.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.login_fragments_container)
        if (navHostFragment == null) {
            createNavHost()
        }
    }
    private fun createNavHost() {
        val navHost = LoginNavHostFragment.create(R.navigation.login_graph)
        // Making the host the primary navigation fragment lets it take back presses for the login
        // graph.
        supportFragmentManager.beginTransaction()
                .replace(
                        R.id.login_fragments_container,
                        navHost,
                        getString(R.string.LoginNavHost)
                )
                .setPrimaryNavigationFragment(navHost) // this is the equivalent to app:defaultNavHost="true"
                .commit()
    }

    override fun displayProgressBar(isLoading: Boolean) {
        // GONE rather than INVISIBLE, so the bar also gives up its layout space when nothing is
        // loading.
        if (isLoading) {
            progress_bar.visibility = View.VISIBLE
        } else {
            progress_bar.visibility = View.GONE
        }
    }

    override fun isAllRequestedPermissionGranted(): Boolean {
        // The request is made only when both permissions are missing. If either one is already
        // granted, the method returns true at once.
        return if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
        ) {
            // Asks for both permissions with request code 1002 and reports false for now; the
            // user's answer arrives later through the activity's permission-result callback.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 1002
            )
            false
        } else true
    }

}
