/*
 * Dagger subcomponent that combines the three login modules under @LoginScope, so each instance
 * shares one repository, service and fragment factory among everything it injects. A parent
 * component creates it through the nested Factory, and callers then use the inject methods to fill
 * the activities' fields.
 */
package com.melmelin.allernlearning.di.login

import com.melmelin.allernlearning.ui.dashboard.videoview.YoutubePlayerActivity
import com.melmelin.allernlearning.ui.login.AuthActivity
import dagger.Subcomponent

@LoginScope
@Subcomponent(
        modules = [
            LoginModule::class,
            LoginViewModelModule::class,
            LoginFragmentsModule::class
        ]
)
interface LoginComponent {

    fun inject(launcherActivity: AuthActivity)

    fun injectYouTubePlayerActivity(youtubePlayerActivity: YoutubePlayerActivity)

    @Subcomponent.Factory
    interface Factory {
        fun create(): LoginComponent
    }

}
