/*
 * Adds DashBoardViewModel to a multibound ViewModel map under its class key. It also exposes
 * DashboardViewModelFactory as the ViewModelProvider.Factory that the fragment factories receive.
 */
package com.melmelin.allernlearning.di.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melmelin.allernlearning.di.login.keys.LoginViewModelKey
import com.melmelin.allernlearning.ui.dashboard.DashBoardViewModel
import com.melmelin.allernlearning.viewmodels.DashboardViewModelFactory
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class DashboardViewModelModule {
    /**
     * Scoped, so repeated map lookups within one component return the same view model.
     */
    @DashboardScope
    @LoginViewModelKey(DashBoardViewModel::class)//key
    @Binds
    @IntoMap
    abstract fun bindDashboardViewModel(dashboardViewModel: DashBoardViewModel): ViewModel

    @DashboardScope
    @Binds
    abstract fun bindViewModelFactory(factory: DashboardViewModelFactory): ViewModelProvider.Factory
}
