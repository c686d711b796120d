/*
 * Keeps the user's session in SharedPreferences: an access token, the time the service was last
 * reached, the encrypted password and cached lists. checkAndValidateToken compares the stored
 * last-access time with the current UTC time through getTimeSpentInSecond. When that time is
 * missing or at least 900 seconds old, it logs in again with Basic credentials rebuilt from the
 * stored mobile number and the decrypted password. A successful login stores the new token and
 * stamps a new access time. The password is protected by one AES key in the Android Keystore,
 * which is created on first use.
 */
package com.melmelin.allernlearning.session

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melmelin.allernlearning.api.AllernService
import com.melmelin.allernlearning.api.network_responses.LoginResponse
import com.melmelin.allernlearning.databases.allern.entity.CountryCode
import java.lang.reflect.Type
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Singleton
class SessionManager
@Inject
constructor(
    val sharedPreferences: SharedPreferences,
    val sharedPrefsEditor: SharedPreferences.Editor,
    val application: Application
) {

    private val TAG = "AppDebug"

    fun isConnectedToTheInternet(): Boolean {
            // activeNetworkInfo is null when there is no active network, so the !! throws; the
            // catch turns that, like any other exception, into false.
            val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return try {
                val networkInfo = cm.activeNetworkInfo!!
                networkInfo.isConnected
            } catch (e: Exception) {
                Log.e(TAG, "isConnectedToTheInternet: " + e.message)
                false
            }

        }

    // This returns before the login finishes because the call is only enqueued, so the new token
    // can't be read right after it returns. An empty stored time fails to parse and gives a
    // difference of 0, which is why the empty check sits beside the 900-second test.
    fun checkAndValidateToken(service: AllernService) {
        var apptime: String? = sharedPreferences.getString("last_time_service_accessed_APP_LAST_TIME_SERVICE_ACCESSED", "")
        var difference = getTimeSpentInSecond(apptime!!, getDateTime()).toInt()
        if (apptime.length == 0 || difference >= 900) {
            // generate a new token as it is expired
            val mobileNo: String? = sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_USER_MOBILE_NO", "")
            // If no password is stored or it can't be decrypted, this is an empty string and the
            // credentials end right after the colon.
            val password: String? = decryptPassword(sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_USER_PASSWORD", ""))
            val credentials: String = "$mobileNo:$password"
            // NO_WRAP keeps the encoded credentials on one line, as a header value needs.
            val basic: String = "Basic " + Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP)
            service.autherticateUserTokenGeneration(basic).enqueue(object: Callback<LoginResponse> {
                override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body()!!.token != null) {
                            // State changes only when the body has a token; otherwise, and in
                            // onFailure, the old access time stays, so the next check tries again.
                            sharedPrefsEditor.putString("com.melmelin.allernlearning.APP_DEVICE_TOKEN", response.body()!!.token).commit()
                            sharedPrefsEditor.apply()
                            updateServiceLastAccessDate()
                        }
                    }
                }
                override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                }
            })
        }
    }
    // Integer division drops the fraction: from 10:00:00.000 to 10:14:59.999 is 899999 ms, which
    // gives 899 s and is still under the 900-second limit. Any input that can't be parsed,
    // including the empty string, gives 0.
    fun getTimeSpentInSecond(StartDateTime: String, EndTimeDateTime: String): Long {
        val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
        try {
            val startDate: Date = simpleDateFormat.parse(StartDateTime)
            val endDate: Date = simpleDateFormat.parse(EndTimeDateTime)
            return (endDate.getTime() - startDate.getTime()) / 1000
        }
        catch (e: Exception) {
            return 0
        }
    }
    // This formats the current time in UTC, down to milliseconds, with the pattern
    // getTimeSpentInSecond parses.
    fun getDateTime(): String {
        val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val currentLocalTime: Date = calendar.getTime()
        val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
        return dateFormat.format(currentLocalTime)
    }
    // Stamping the current time restarts the 900-second window that checkAndValidateToken
    // measures.
    fun updateServiceLastAccessDate() {
        sharedPrefsEditor.putString("last_time_service_accessed_APP_LAST_TIME_SERVICE_ACCESSED", getDateTime()).commit()
        sharedPrefsEditor.apply()
    }

    /**
     * The stored password is kept only encrypted (AES-GCM, IV first) under a key that stays in the
     * Android Keystore.
     */
    fun encryptPassword(password: String): String {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, passwordKey())
        // The Keystore key makes the cipher pick its own random IV, so init gets none and
        // cipher.iv is read back. For GCM that IV is 12 bytes, the offset decryptPassword splits
        // at, and doFinal appends the 16-byte tag to the ciphertext.
        return Base64.encodeToString(cipher.iv + cipher.doFinal(password.toByteArray()), Base64.NO_WRAP)
    }

    // A value that can't be decrypted (none stored, or the key is gone) counts as no password.
    fun decryptPassword(stored: String?): String {
        if (stored.isNullOrEmpty()) return ""
        return try {
            val bytes = Base64.decode(stored, Base64.NO_WRAP)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // The first 12 bytes are the IV and the rest is ciphertext plus a 128-bit tag. Altered
            // bytes or a different key fail the tag check with a GeneralSecurityException, and bad
            // Base64 throws IllegalArgumentException.
            cipher.init(Cipher.DECRYPT_MODE, passwordKey(), GCMParameterSpec(128, bytes, 0, 12))
            String(cipher.doFinal(bytes, 12, bytes.size - 12))
        } catch (e: GeneralSecurityException) {
            ""
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    // This returns the AES key under the alias and generates a new GCM key inside the Keystore
    // only when none exists. Once the key is replaced, values encrypted under the old key decrypt
    // to an empty string.
    private fun passwordKey(): SecretKey {
        // The Keystore must be loaded before it can be queried.
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        (keyStore.getKey(PASSWORD_KEY_ALIAS, null) as SecretKey?)?.let { return it }
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        generator.init(KeyGenParameterSpec.Builder(PASSWORD_KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .build())
        return generator.generateKey()
    }

    // The list is stored as JSON text under key, and a null list is written as the JSON literal
    // null.
    fun <T> setList(key: String?, list: List<T>?) {
        val gson = Gson()
        val json = gson.toJson(list)
        set(key, json)
    }

    // Being an operator lets callers write sessionManager[key] = value, and commit writes
    // synchronously before returning.
    operator fun set(key: String?, value: String?) {
        sharedPrefsEditor.putString(key, value)
        sharedPrefsEditor.commit()
    }

    // This returns an empty list when nothing is stored under the country-codes key.
    fun getCountryList(): List<CountryCode> {
        var arrayItems: List<CountryCode> = ArrayList()
        val serializedObject: String? = sharedPreferences.getString("com.melmelin.allernlearning.APP_LABEL_COUNTRY_CODES", null)
        serializedObject?.let {
            val gson = Gson()
            // The TypeToken subclass keeps the generic element type that erasure would lose, so
            // Gson builds CountryCode objects.
            val type: Type = object : TypeToken<List<CountryCode?>?>() {}.type
            arrayItems = gson.fromJson(serializedObject, type)
        }
        return arrayItems
    }

    companion object {
        /**
         * This is the Keystore alias for the password key; Keystore aliases live apart from
         * preference keys, so sharing the preference key's text does not clash.
         */
        private const val PASSWORD_KEY_ALIAS = "com.melmelin.allernlearning.APP_DEVICE_USER_PASSWORD"
    }
}
