/*
 * When the app is updated, this receiver signs the user out and opens the login screen. It clears
 * the stored user, course and free-course ids, the logged-in flag, the last service access time
 * and the workbook restore entry. All of these live in the app's private preferences.
 */
package com.melmelin.allernlearning.application

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.melmelin.allernlearning.ui.login.AuthActivity

class AppUpdateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val sharedPreferences = context.getSharedPreferences("com.melmelin.allernlearning.APP_PREFERENCES", Context.MODE_PRIVATE)
        val sharedPrefsEditor = sharedPreferences.edit()

        // Other broadcasts reach this receiver without any effect.
        if (intent.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            val currentUserId = sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_USER_ID", "")
            val currentUserCourseId = sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_USER_COURSE_ID", "")

            // The key is built from the ids read above, before they are cleared, so user "u1" with
            // course "c7" clears "u1_c7_workbook_avrestore".
            sharedPrefsEditor.putString("%1\$s_%2\$s_workbook_avrestore".format(currentUserId, currentUserCourseId), "")
            sharedPrefsEditor.putString("com.melmelin.allernlearning.APP_DEVICE_USER_ID", "")
            sharedPrefsEditor.putBoolean("com.melmelin.allernlearning.APP_DEVICE_USER_LOGGEDIN", false)
            sharedPrefsEditor.putString("com.melmelin.allernlearning.APP_DEVICE_USER_COURSE_ID", "")
            sharedPrefsEditor.putString("com.melmelin.allernlearning.APP_DEVICE_USER_FREE_COURSE_ID","")
            sharedPrefsEditor.putString("last_time_service_accessed_APP_LAST_TIME_SERVICE_ACCESSED", "")
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            sharedPrefsEditor.apply()

            val authIntent = Intent(context, AuthActivity::class.java)
            // A receiver context is not an activity, so NEW_TASK is needed to start one. The flags
            // are assigned here first and CLEAR_TOP is then added to them.
            authIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            authIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(authIntent)
        }
    }


}
