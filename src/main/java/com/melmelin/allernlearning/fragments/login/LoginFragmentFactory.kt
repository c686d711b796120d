/*
 * Creates the login-flow fragments LoginFragment, RegisterFragment and ForgotPasswordFragment,
 * each receiving the injected ViewModelProvider.Factory through its constructor. The fragment
 * manager passes a fully qualified class name to instantiate; matching names are built directly,
 * and anything else falls back to the default reflective construction. Because of the LoginScope
 * annotation, one instance serves a whole login component.
 */
package com.melmelin.allernlearning.fragments.login

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import com.melmelin.allernlearning.di.login.LoginScope
import com.melmelin.allernlearning.ui.login.ForgotPasswordFragment
import com.melmelin.allernlearning.ui.login.LoginFragment
import com.melmelin.allernlearning.ui.login.RegisterFragment
import javax.inject.Inject

@LoginScope
class LoginFragmentFactory
@Inject constructor(
    private val factory: ViewModelProvider.Factory
): FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when(className) {

            // These fragments take the ViewModel factory through their constructors, which
            // reflective no-argument construction cannot supply.
            LoginFragment::class.java.name -> {
                LoginFragment(factory)
            }

            RegisterFragment::class.java.name -> {
                RegisterFragment(factory)
            }

            ForgotPasswordFragment::class.java.name -> {
                ForgotPasswordFragment(factory)
            }

            else -> {
                // This fallback fails for fragments that lack a no-argument constructor.
                super.instantiate(classLoader, className)
            }

        }
    }
}
