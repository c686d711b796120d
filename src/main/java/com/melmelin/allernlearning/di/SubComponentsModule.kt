/*
 * Registers the login and dashboard subcomponents so AppComponent can hand out their factories.
 */
package com.melmelin.allernlearning.di

import com.melmelin.allernlearning.di.dashboard.DashboardComponent
import com.melmelin.allernlearning.di.login.LoginComponent
import dagger.Module

@Module(subcomponents = [LoginComponent::class, DashboardComponent::class])
class SubComponentsModule {
}
