/*
 * Creates the profile-section fragments, passing the injected ViewModelProvider.Factory into their
 * constructors. The fragment manager calls instantiate with a fully qualified class name.
 * ProfileFragment, ChangePasswordFragment and DownLoadVideoFragment are matched and built
 * directly, and every other name falls back to FragmentFactory's default reflective construction.
 * Because of the DashboardScope annotation, Dagger keeps one instance per scoped component, so
 * these fragments share one ViewModel factory.
 */
package com.melmelin.allernlearning.fragments.dashboard.profile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import com.melmelin.allernlearning.di.dashboard.DashboardScope
import com.melmelin.allernlearning.ui.dashboard.ChangePasswordFragment
import com.melmelin.allernlearning.ui.dashboard.DownLoadVideoFragment
import com.melmelin.allernlearning.ui.dashboard.ProfileFragment
import javax.inject.Inject

@DashboardScope
class ProfileFragmentFactory
@Inject constructor(
    private val viewModelFactory: ViewModelProvider.Factory
): FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when(className) {

            // These fragments take the ViewModel factory through their constructors, which
            // reflective no-argument construction cannot supply.
            ProfileFragment::class.java.name -> {
                ProfileFragment(viewModelFactory)
            }

            ChangePasswordFragment::class.java.name -> {
                ChangePasswordFragment(viewModelFactory)
            }

            DownLoadVideoFragment::class.java.name -> {
                DownLoadVideoFragment(viewModelFactory)
            }

            else -> {
                // The default path needs a public no-argument constructor on any unlisted
                // fragment.
                super.instantiate(classLoader, className)
            }

        }
    }
}
