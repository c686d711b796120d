/*
 * Supplies four FragmentFactory bindings that differ only by their @Named strings, so an injection
 * site must use the exact same string to get the right factory. Each factory receives the
 * dashboard's ViewModelProvider.Factory, and all are kept once per DashboardComponent.
 */
package com.melmelin.allernlearning.di.dashboard

import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.RequestManager
import com.melmelin.allernlearning.fragments.dashboard.help.HelpFragmentFactory
import com.melmelin.allernlearning.fragments.dashboard.home.DashboardFragmentFactory
import com.melmelin.allernlearning.fragments.dashboard.profile.ProfileFragmentFactory
import com.melmelin.allernlearning.fragments.dashboard.support.SupportFragmentFactory
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
object DashboardFragmentsModule {
    @JvmStatic
    @Provides
    @DashboardScope
    @Named("HomeFragmentFactory")
    fun provideDashboardFragmentFactory(
        viewModelFactory: ViewModelProvider.Factory,
        requestManager: RequestManager
    ): FragmentFactory{
        return DashboardFragmentFactory(viewModelFactory, requestManager)
    }
    @JvmStatic
    @Provides
    @DashboardScope
    @Named("SupportFragmentFactory")
    fun provideSupportFragmentFactory(
        viewModelFactory: ViewModelProvider.Factory
    ): FragmentFactory{
        return SupportFragmentFactory(viewModelFactory)
    }
    @JvmStatic
    @Provides
    @DashboardScope
    @Named("ProfileFragmentFactory")
    fun provideProfileFragmentFactory(
        viewModelFactory: ViewModelProvider.Factory
    ): FragmentFactory{
        return ProfileFragmentFactory(viewModelFactory)
    }
    @JvmStatic
    @Provides
    @DashboardScope
    @Named("HelpFragmentFactory")
    fun provideHelpFragmentFactory(
        viewModelFactory: ViewModelProvider.Factory
    ): FragmentFactory{
        return HelpFragmentFactory(viewModelFactory)
    }
}
