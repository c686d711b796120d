/*
 * Puts LoginViewModel into a map keyed by its class and binds LoginViewModelFactory as the
 * ViewModelProvider.Factory that the fragment factory receives. Each further login ViewModel needs
 * its own @IntoMap method with a distinct key.
 */
package com.melmelin.allernlearning.di.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melmelin.allernlearning.di.login.keys.LoginViewModelKey
import com.melmelin.allernlearning.ui.login.LoginViewModel
import com.melmelin.allernlearning.viewmodels.LoginViewModelFactory
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class LoginViewModelModule {

    @LoginScope
    @Binds
    @IntoMap
    @LoginViewModelKey(LoginViewModel::class)
    abstract fun bindLoginViewModel(loginViewModel: LoginViewModel): ViewModel

    /**
     * Without this alias, LoginFragmentsModule's ViewModelProvider.Factory parameter would have no
     * binding.
     */
    @LoginScope
    @Binds
    abstract fun bindViewModelFactory(factory: LoginViewModelFactory): ViewModelProvider.Factory
}
