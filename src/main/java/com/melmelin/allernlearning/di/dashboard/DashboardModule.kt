/*
 * Builds the dashboard's network service and repository, each kept once per DashboardComponent.
 * The repository combines the session, local DAOs, the service and shared preferences.
 */
package com.melmelin.allernlearning.di.dashboard

import android.content.SharedPreferences
import com.melmelin.allernlearning.api.AllernService
import com.melmelin.allernlearning.databases.allern.dao.AppConfigDao
import com.melmelin.allernlearning.databases.allern.dao.UserCourseDao
import com.melmelin.allernlearning.reposatory.DashBoardRepository
import com.melmelin.allernlearning.session.SessionManager
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object DashboardModule {

    @JvmStatic
    @DashboardScope
    @Provides
    fun provideLoginService(retrofitBuilder: Retrofit.Builder): AllernService {
        // Calls build() on the shared singleton builder, so each new DashboardComponent creates
        // its own Retrofit and service, using the app-wide client and converters.
        return retrofitBuilder
            .build()
            .create(AllernService::class.java)
    }

    @JvmStatic
    @DashboardScope
    @Provides
    fun provideDashboardRepository(
        sessionManager: SessionManager, appConfigDao: AppConfigDao, userCourseDao: UserCourseDao,
        loginService: AllernService, sharedPreferences: SharedPreferences, editor: SharedPreferences.Editor
    ): DashBoardRepository {
        return DashBoardRepository(sessionManager, appConfigDao, userCourseDao, loginService,
        sharedPreferences, editor)
    }

}
