/*
 * Provides the login flow's network service and repository, each cached once per LoginComponent.
 * The repository gets the service built here plus session, DAO and preference objects that this
 * module does not create, so a parent component must supply them.
 */
package com.melmelin.allernlearning.di.login

import android.content.SharedPreferences
import com.melmelin.allernlearning.api.AllernService
import com.melmelin.allernlearning.databases.allern.dao.AppConfigDao
import com.melmelin.allernlearning.databases.allern.dao.UserDao
import com.melmelin.allernlearning.reposatory.LoginRepository
import com.melmelin.allernlearning.session.SessionManager
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic
import retrofit2.Retrofit

@Module
object LoginModule {

    @LoginScope
    @Provides
    @JvmStatic
    fun provideLoginService(retrofitBuilder: Retrofit.Builder): AllernService {
        // Builds a Retrofit from the shared builder. The scope makes this run once per
        // LoginComponent rather than on every injection.
        return retrofitBuilder.build().create(AllernService::class.java)
    }

    @LoginScope
    @Provides
    @JvmStatic
    fun provideLoginRepository(
            sessionManager: SessionManager,
            appConfigDao: AppConfigDao,
            userDao: UserDao,
            loginService: AllernService,
            sharedPreferences: SharedPreferences,
            editor: SharedPreferences.Editor
    ): LoginRepository {
        // Arguments are passed by position, so their order must match LoginRepository's
        // constructor.
        return LoginRepository(sessionManager, appConfigDao, userDao, loginService,sharedPreferences,editor)
    }
}
