/*
 * Root singleton graph. The builder needs the Application that AppModule's providers use, and the
 * two factory methods create login and dashboard subcomponents that can reach every singleton
 * here.
 */
package com.melmelin.allernlearning.di

import android.app.Application
import com.melmelin.allernlearning.di.dashboard.DashboardComponent
import com.melmelin.allernlearning.di.login.LoginComponent
import com.melmelin.allernlearning.ui.BaseActivity
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, SubComponentsModule::class])
interface AppComponent{

    @Component.Builder
    interface Builder{
        /**
         * This must be called before build(), because no module can provide Application any other
         * way.
         */
        @BindsInstance
        fun application(application: Application): Builder
        fun build(): AppComponent
    }

    //sub component
    fun loginComponent(): LoginComponent.Factory
    fun dashboardComponent(): DashboardComponent.Factory

    fun inject(baseActivity: BaseActivity)

}
