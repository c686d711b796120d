package com.melmelin.allernlearning.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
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
    public void userWithoutBookIsOfferedBookRegistration() throws Exception {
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
        shadowOf(cm).setActiveNetworkInfo(null);
        type(auth, R.id.edt_mobile_no, MOBILE);
        type(auth, R.id.edt_password, PASSWORD);
        tap(auth, R.id.btn_login);
        waitUntil("the message", () -> dialogShows(auth.getString(R.string.al_msg_internet_not_available)));
    }
}
