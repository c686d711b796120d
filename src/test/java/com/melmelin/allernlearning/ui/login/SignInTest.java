/*
 * Signs in through the launcher against the test backend and checks where each case lands. The
 * cases are the dashboard with the user's name and course, book registration for a user without a
 * book, the app's and the backend's error messages, and a second launch that skips sign-in and the
 * terms dialog. One test also reads the app's preferences and database to check that the password
 * is not kept in plain text, then makes the app renew its token.
 */
package com.melmelin.allernlearning.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import com.melmelin.allernlearning.AppTest;
import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.ui.dashboard.DashboardActivity;
import com.melmelin.allernlearning.ui.dashboard.bookregister.BookRegisterIntroActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2 and 3: sign in from the launcher, and stay signed in. */
public class SignInTest extends AppTest {

    @Test
    public void signInLeadsToTheDashboard() throws Exception {
        Activity dashboard = signIn(MOBILE, PASSWORD);
        assertTrue(dashboard instanceof DashboardActivity);
        waitUntil("the greeting and the course", () -> shows(dashboard, "Asha Rao") && shows(dashboard, "Physics"));
    }

    @Test
    public void passwordIsStoredOnlyEncryptedAndStillRenewsTheToken() throws Exception {
        Activity dashboard = signInToDashboard();
        SharedPreferences prefs = dashboard.getSharedPreferences("com.melmelin.allernlearning.APP_PREFERENCES", 0);
        // values().toString() joins every stored preference into one string, so the password must
        // not appear in any of them.
        assertFalse(prefs.getAll().values().toString().contains(PASSWORD));
        // Opens the app's database file directly; the password in the first row of
        // current_user_table must differ from the plain one.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(dashboard.getDatabasePath("allerndb").getPath(), null, 0);
             Cursor user = db.rawQuery("select password from current_user_table", null)) {
            assertTrue(user.moveToFirst());
            assertNotEquals(PASSWORD, user.getString(0));
        }
        String token = prefs.getString("com.melmelin.allernlearning.APP_DEVICE_TOKEN", "");
        // commit() writes the blanked last-access stamp at once. The test relies on this blank
        // value to make the profile screen fetch a new token, which needs the stored password.
        prefs.edit().putString("last_time_service_accessed_APP_LAST_TIME_SERVICE_ACCESSED", "").commit();
        tap(dashboard, R.id.nav_profile);
        waitUntil("a token renewed with the stored password",
                () -> !token.equals(prefs.getString("com.melmelin.allernlearning.APP_DEVICE_TOKEN", "")));
    }

    @Test
    public void userWithoutBookIsOfferedBookRegistration() throws Exception {
        // A seeded account with no registered book, so the course tile leads to book registration.
        Activity dashboard = signIn("9123456780", "Study@456");
        waitUntil("the greeting", () -> shows(dashboard, "Ravi Kumar"));
        tap(dashboard, R.id.all_course_container);
        assertTrue(next(dashboard) instanceof BookRegisterIntroActivity);
    }

    @Test
    public void emptyFieldsShowTheCodesMessage() throws Exception {
        Activity auth = launch();
        tapDialog("Accept");
        tap(auth, R.id.btn_login);
        waitUntil("the error dialog", () -> dialogShows("To Login you need an mobile no and password."));
    }

    @Test
    public void wrongPasswordShowsTheBackendsAnswer() throws Exception {
        Activity auth = launch();
        tapDialog("Accept");
        type(auth, R.id.edt_mobile_no, MOBILE);
        type(auth, R.id.edt_password, "wrong");
        tap(auth, R.id.btn_login);
        waitUntil("the refusal", () -> shows(auth, "The mobile number or password is not correct."));
    }

    @Test
    public void signedInUserGoesOnWithoutTypingAndTermsStayAccepted() throws Exception {
        signIn(MOBILE, PASSWORD);
        // Clearing the recorded dialogs means the null check below proves this second launch
        // showed none, the terms dialog included.
        ShadowDialog.reset();
        Activity auth = launch();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertTrue(next(auth) instanceof DashboardActivity);
    }

    @Test
    public void noNetworkShowsTheCodesMessage() throws Exception {
        Activity auth = launch();
        tapDialog("Accept");
        ConnectivityManager cm = (ConnectivityManager) auth.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network reported, sign-in must stop at the app's no-internet message.
        shadowOf(cm).setActiveNetworkInfo(null);
        type(auth, R.id.edt_mobile_no, MOBILE);
        type(auth, R.id.edt_password, PASSWORD);
        tap(auth, R.id.btn_login);
        waitUntil("the message", () -> dialogShows(auth.getString(R.string.al_msg_internet_not_available)));
    }
}
