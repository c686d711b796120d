/*
 * Provides the app-wide singletons: preferences with one shared editor, a Gson that reads only
 * exposed fields, a Retrofit builder wired to that Gson and an authenticated OkHttp client, a
 * Glide request manager with default options, and the Room database with its DAOs. Each is created
 * once per AppComponent, so the dashboard subcomponent and BaseActivity injection all receive the
 * same instances.
 */
package com.melmelin.allernlearning.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.ContextCompat
import androidx.room.Room
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.api.AuthInterceptor
import com.melmelin.allernlearning.databases.allern.AppDatabase
import com.melmelin.allernlearning.databases.allern.dao.AppConfigDao
import com.melmelin.allernlearning.databases.allern.dao.AuthTokenDao
import com.melmelin.allernlearning.databases.allern.dao.UserCourseDao
import com.melmelin.allernlearning.databases.allern.dao.UserDao
import com.melmelin.allernlearning.utils.LiveDataCallAdapterFactory
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object AppModule {
    @JvmStatic
    @Provides
    @Singleton
    fun provideSharedPreferences(application: Application): SharedPreferences {
        return application.getSharedPreferences(
            "com.melmelin.allernlearning.APP_PREFERENCES", Context.MODE_PRIVATE
        )
    }

    @JvmStatic
    @Provides
    @Singleton
    fun provideSharedPrefsEditor(sharedPreferences: SharedPreferences): SharedPreferences.Editor =
        sharedPreferences.edit()

    @JvmStatic
    @Provides
    @Singleton
    fun provideGsonBuilder(): Gson {
        // Only fields marked with @Expose are read or written, and lenient mode accepts JSON that
        // strict parsing would reject.
        return GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .setLenient()
            .create()
    }


    /**
     * Returns the builder rather than a built Retrofit, so each caller calls build() itself. The
     * base URL comes from a system property when one is set. Callbacks run on the main thread, and
     * reads and connects may each wait up to two minutes before failing.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideRetrofitBuilder(gsonBuilder: Gson, application: Application): Retrofit.Builder =
        Retrofit.Builder()
            .baseUrl(System.getProperty("allern.api.url", "https://api.learning-app.example/")!!)
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gsonBuilder))
            .callbackExecutor(ContextCompat.getMainExecutor(application))
            .client(
                OkHttpClient()
                    .newBuilder()
                    .readTimeout(2, TimeUnit.MINUTES)
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .addInterceptor(AuthInterceptor(provideSharedPreferences(application), application))
                    .build()
            )

    @JvmStatic
    @Provides
    @Singleton
    fun provideRequestOptions(): RequestOptions {
        // The same book-cover drawable is shown while an image loads and when a load fails.
        return RequestOptions
            .placeholderOf(R.drawable.ic_bookcover_blue)
            .error(R.drawable.ic_bookcover_blue)
            .priority(Priority.HIGH)
    }

    @JvmStatic
    @Provides
    @Singleton
    fun provideGlideInstance(application: Application, requestOptions: RequestOptions): RequestManager {
        // Bound to the Application, so requests are not tied to any activity's lifecycle.
        return Glide.with(application)
            .setDefaultRequestOptions(requestOptions)
    }

    @JvmStatic
    @Provides
    @Singleton
    fun provideAppDb(app: Application): AppDatabase {
        return Room
            .databaseBuilder(app, AppDatabase::class.java, "allerndb")
            .fallbackToDestructiveMigration()
            .build()
    }

    @JvmStatic
    @Singleton
    @Provides
    fun provideAuthTokenDao(db: AppDatabase): AuthTokenDao {
        return db.authTokenDao
    }

    @JvmStatic
    @Singleton
    @Provides
    fun provideUserDao(db: AppDatabase): UserDao {
        return db.userDao
    }

    @JvmStatic
    @Singleton
    @Provides
    fun provideUserCourseDao(db: AppDatabase): UserCourseDao {
        return db.userCourseDao
    }

    @JvmStatic
    @Singleton
    @Provides
    fun provideAppConfigDao(db: AppDatabase): AppConfigDao {
        return db.appConfigDao
    }
}
