/*
 * Application class that builds the Dagger AppComponent at startup and hands out login and
 * dashboard subcomponents. These are created on first request, and callers can release them so the
 * next request builds fresh ones. On startup it also registers the device with Pushy when it is
 * not yet registered, then saves the token in the app preferences or shows the error as a toast.
 * ExoPlayer data source factories use a user agent that is set in onCreate, so they must not be
 * requested earlier.
 */
package com.melmelin.allernlearning.application

import android.app.Application
import android.content.Context
import android.os.AsyncTask
import android.util.Log
import android.widget.Toast
import androidx.work.Configuration
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util
import com.melmelin.allernlearning.di.AppComponent
import com.melmelin.allernlearning.di.DaggerAppComponent
import com.melmelin.allernlearning.di.dashboard.DashboardComponent
import com.melmelin.allernlearning.di.login.LoginComponent
import com.melmelin.allernlearning.utils.Utility
import me.pushy.sdk.Pushy

class BaseApplication : Application(),
    Configuration.Provider {

    /**
     * Cached subcomponents, null until first requested or after their release method runs.
     */
    private var authComponent: LoginComponent? = null
    private var mainComponent: DashboardComponent? = null
    /**
     * Set in onCreate, so calling mainComponent() or authComponent() before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appComponent: AppComponent

        private lateinit var userAgent: String

        override fun onCreate() {
            super.onCreate()

            userAgent = Util.getUserAgent(this, "ExoPlayerDemo")
            // Must run before any subcomponent is requested, since both getters read appComponent.
            initAppComponent()

            // The check keeps the device from registering again on every launch.
            if (!Pushy.isRegistered(this)) {
                //Start registration thread
                RegisterForPushNotificationsAsync(this).execute()
            }

        }

        /**
         * Drops the cached dashboard subcomponent, so the next mainComponent() call creates a new
         * one instead of reusing its scoped objects.
         */
        fun releaseDashboardComponent() {
            mainComponent = null
        }

        fun mainComponent(): DashboardComponent {

            if (mainComponent == null) {
                mainComponent = appComponent.dashboardComponent().create()
            }

            return mainComponent as DashboardComponent
        }

        fun releaseAuthComponent() {
            authComponent = null
        }

        fun authComponent(): LoginComponent {

            if (authComponent == null) {
                authComponent = appComponent.loginComponent().create()
            }

            return authComponent as LoginComponent
        }



        private fun initAppComponent() {
            appComponent = DaggerAppComponent
                .builder()
                .application(this)
                .build()
        }

        /**
         * Returns a [DataSource.Factory].
         */
        fun buildDataSourceFactory(cache: Boolean, bandwidthMeter: DefaultBandwidthMeter): DataSource.Factory {
            // Wraps the HTTP factory so non-HTTP URIs are handled too, with transfers reported to
            // bandwidthMeter.
            return DefaultDataSourceFactory(
                this,
                bandwidthMeter,
                buildHttpDataSourceFactory(bandwidthMeter)
            )
        }

    fun buildHttpDataSourceFactory(bandwidthMeter: DefaultBandwidthMeter): HttpDataSource.Factory {
        // Reads the lateinit userAgent, which onCreate sets.
        return DefaultHttpDataSourceFactory(
            userAgent,
            bandwidthMeter
        )
    }


    /**
     * Supplies WorkManager's configuration through Configuration.Provider, with verbose logging.
     */
    override fun getWorkManagerConfiguration(): androidx.work.Configuration {
        return androidx.work.Configuration.Builder()
            .setMinimumLoggingLevel(android.util.Log.VERBOSE)
            .build()
    }

    /**
     * doInBackground runs off the main thread and returns either the token or the caught exception
     * as one Any result. onPostExecute then tells the two apart on the main thread.
     */
    private class RegisterForPushNotificationsAsync internal constructor(var context: Context) :
        AsyncTask<Void?, Void?, Any>() {
        protected override fun doInBackground(vararg params: Void?): Any {
            return try {
                // Assign a unique token to this device
                Pushy.toggleFCM( true, context )
                val deviceToken = Pushy.register(context)

                // Log it for debugging purposes
                Log.d("SAN", "Pushy device token: $deviceToken")
                deviceToken
            } catch (exc: Exception) {
                // Return exc to onPostExecute
                exc
            }
        }

        override fun onPostExecute(response: Any) {
            // Registration failed?
            if (response is Exception) {
                // Show the error to the user
                Toast.makeText(context, response.toString(), Toast.LENGTH_LONG).show()
            } else {
                // Uses the same preferences file as AppUpdateReceiver, which does not clear this
                // message-id key on update.
                val sharedPrefs = context.getSharedPreferences( "com.melmelin.allernlearning.APP_PREFERENCES", Context.MODE_PRIVATE )
                sharedPrefs.edit().putString( "com.melmelin.allernlearning.APP_DEVICE_MESSAGE_ID", response.toString()).apply()
            }
        }
    }

    fun useExtensionRenderers(): Boolean {
        return true
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        // Font scaling is adjusted again after every configuration change, using the application
        // context.
        Utility.adjustFontScale(applicationContext)
    }
}
