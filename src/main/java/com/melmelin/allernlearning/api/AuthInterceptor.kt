/*
 * Adds the stored device id, the app_id resource and the stored token as DeviceId, AppId and token
 * headers to each request passing through.
 */
package com.melmelin.allernlearning.api

import android.app.Application
import android.content.SharedPreferences
import com.melmelin.allernlearning.R
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val sharedPreferences : SharedPreferences, private val application:Application) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Preferences are read on every request, so a token saved later applies to the next call.
        // A missing value is sent as an empty header.
        val deviceId = sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_UNIQUE_ID", "")
        val appId = application.resources.getInteger(R.integer.app_id)
        val token = sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_TOKEN", "")
        val newRequest = chain.request().newBuilder()
            .addHeader("DeviceId", deviceId.toString())
            .addHeader("AppId", appId.toString())
            .addHeader("token", token.toString())
            .build()

        return chain.proceed(newRequest)
    }
}
