/*
 * Supplies the login screens' FragmentFactory as a LoginFragmentFactory wrapping the graph's
 * ViewModelProvider.Factory, which LoginViewModelModule binds.
 */
package com.melmelin.allernlearning.di.login

import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import com.melmelin.allernlearning.fragments.login.LoginFragmentFactory
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
object LoginFragmentsModule {

    /**
     * Scoped, so every fragment manager given this factory within one LoginComponent shares a
     * single instance.
     */
    @LoginScope
    @Provides
    @JvmStatic
    fun provideFragmentFactory(viewModelFactory: ViewModelProvider.Factory): FragmentFactory {
        return LoginFragmentFactory(viewModelFactory)
    }

}
