/*
 * Creates the support-section fragments, ContactUsFragment and FaqsFragment, passing the injected
 * ViewModelProvider.Factory to their constructors. instantiate compares the requested fully
 * qualified class name against each one. Any other name goes to the default FragmentFactory path,
 * which builds the class reflectively. The DashboardScope annotation gives one instance per scoped
 * component.
 */
package com.melmelin.allernlearning.fragments.dashboard.support

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import com.melmelin.allernlearning.di.dashboard.DashboardScope
import com.melmelin.allernlearning.ui.dashboard.ContactUsFragment
import com.melmelin.allernlearning.ui.dashboard.FaqsFragment
import javax.inject.Inject

@DashboardScope
class SupportFragmentFactory
@Inject constructor(
    private val viewModelFactory: ViewModelProvider.Factory
): FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when(className) {

            // These fragments take the ViewModel factory through their constructors, which
            // reflective no-argument construction cannot supply.
            ContactUsFragment::class.java.name -> {
                ContactUsFragment(viewModelFactory)
            }

            FaqsFragment::class.java.name -> {
                FaqsFragment(viewModelFactory)
            }

            else -> {
                // Fragments reaching this branch need a no-argument constructor.
                super.instantiate(classLoader, className)
            }

        }
    }
}
