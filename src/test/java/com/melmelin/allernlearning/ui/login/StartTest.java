/*
 * Checks that the launcher opens AuthActivity showing mobile number, password and "Sign in". It
 * also checks that a toast appears, which the test expects from push registration failing in this
 * environment.
 */
package com.melmelin.allernlearning.ui.login;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.melmelin.allernlearning.AppTest;
import com.melmelin.allernlearning.R;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 1: the app starts, push registration fails here with its toast, the launcher shows sign-in. */
public class StartTest extends AppTest {

    @Test
    public void launcherShowsTheSignInScreen() throws Exception {
        Activity auth = launch();
        assertTrue(auth instanceof AuthActivity);
        assertTrue(auth.findViewById(R.id.edt_mobile_no).isShown());
        assertTrue(auth.findViewById(R.id.edt_password).isShown());
        assertTrue(shows(auth, "Sign in"));
        waitUntil("the push registration's error toast", () -> ShadowToast.getLatestToast() != null);
    }
}
