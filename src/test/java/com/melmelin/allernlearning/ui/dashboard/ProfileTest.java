/*
 * Checks the profile, downloads, change password, log out, contact and update flows of the
 * signed-in dashboard. Mostly it taps views and waits for texts or dialogs, then asks the backend
 * inherited from AppTest what it recorded. Some steps talk to the backend directly over
 * HttpURLConnection: post acts as another device of the same user to record a download, and status
 * checks whether a session token is still accepted. Session values the app stored are read from
 * the preference file named by PREFS.
 */
package com.melmelin.allernlearning.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;
import com.melmelin.allernlearning.AppTest;
import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.application.AppUpdateReceiver;
import com.melmelin.allernlearning.ui.dashboard.videoview.VideoViewActivity;
import com.melmelin.allernlearning.ui.login.AuthActivity;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Base64;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 12 and 17 to 21: my downloads, profile, change password, log out, contact us and FAQs, update handling. */
public class ProfileTest extends AppTest {

    /**
     * The app's preference file; its keys are read with an empty default when absent.
     */
    private static final String PREFS = "com.melmelin.allernlearning.APP_PREFERENCES";

    @Test
    public void profileShowsNameMobileSubscriptionsAndDownloadsPerDevice() throws Exception {
        Activity dashboard = signInToDashboard();
        saveOnTheUsersTablet();
        profile(dashboard);
        assertTrue(shows(dashboard, "Asha Rao"));
        assertTrue(shows(dashboard, MOBILE));
        assertTrue(shows(dashboard, "Class 8 Science/Physics"));
        assertTrue(shows(dashboard, "Valid Till : 01 Jun 2030"));
        // The tablet's row comes from the download recorded by saveOnTheUsersTablet, so the
        // account total is 1 while this device still has 0.
        waitUntil("the tablet's row", () -> shows(dashboard, "Total downloads on Asha's tablet: 1"));
        assertTrue(shows(dashboard, "Downloads on this device: 0"));
        assertTrue(shows(dashboard, "Downloads (1 out of 3)"));
        assertTrue(shows(dashboard, "Max download: 3"));
    }

    @Test
    public void savedVideoIsListedPlayedAndDeletedInMyDownloads() throws Exception {
        Activity dashboard = signInToDashboard();
        // The device id the app stored; the backend counts downloads per this id.
        String device = prefs().getString("com.melmelin.allernlearning.APP_DEVICE_UNIQUE_ID", "");
        // save it offline through the player's download icon
        tapText(dashboard, "Physics");
        waitUntil("the chapters", () -> shows(dashboard, "Motion"));
        tapText(dashboard, "Motion");
        waitUntil("the contents", () -> shows(dashboard, "Speed and Velocity"));
        tapText(dashboard, "Speed and Velocity");
        Activity player = next(dashboard);
        tap(player, R.id.txtDownloadIcon);
        waitUntil("the save confirmation", () -> dialogShows("Save this video on this device"));
        tapDialog("Yes");
        // Waits on the backend's count instead of the screen, since the save is reported after the
        // file is stored.
        waitUntil("the video saved and reported", () -> backend.downloadCount(device) == 1);
        player.onBackPressed();
        // Two back presses follow the player's: contents to chapters, then chapters to home.
        dashboard.onBackPressed();
        dashboard.onBackPressed();
        waitUntil("the home screen", () -> shows(dashboard, "Physics"));

        // the profile's row for this device leads to the saved videos per subject
        profile(dashboard);
        waitUntil("the count", () -> shows(dashboard, "Downloads on this device: 1"));
        assertTrue(shows(dashboard, "Downloads (1 out of 3)"));
        tapText(dashboard, "Downloads on this device: 1");
        waitUntil("my downloads", () -> shows(dashboard, "Speed and Velocity"));
        assertTrue(shows(dashboard, "Physics"));
        assertTrue(shows(dashboard, "Size on this device: "));

        // play it: the player opens the saved copy
        tapText(dashboard, "Speed and Velocity");
        Activity saved = next(dashboard);
        assertTrue(saved instanceof VideoViewActivity);
        waitUntil("the saved copy playing", () ->
                saved.findViewById(R.id.video_loading_progressbar).getVisibility() == View.GONE);
        assertEquals("Saved", ((TextView) saved.findViewById(R.id.txtDownload)).getText().toString());
        saved.onBackPressed();

        // delete it
        tapText(dashboard, "Delete");
        tapDialog("Yes");
        waitUntil("the empty list", () -> shows(dashboard, "No saved videos."));
        // Deleting is reported to the backend as well as removing the local file under the course
        // id and content id 5001.
        assertEquals(0, backend.downloadCount(device));
        assertFalse(new File(dashboard.getExternalFilesDir(null), "C101/5001").exists());
    }

    @Test
    public void changePasswordChangesItOnTheBackendAndReturnsToSignIn() throws Exception {
        // The dashboard that changePassword returns is the same one it was given.
        Activity dashboard = changePassword(profile(signInToDashboard()), PASSWORD, "Fresh@789", "Fresh@789");
        Activity auth = next(dashboard);
        assertTrue(auth instanceof AuthActivity);
        assertEquals("Fresh@789", backend.password(MOBILE));
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void emptyMismatchedOrWrongPasswordFormShowsErrorAndKeepsThePassword() throws Exception {
        // The form stays open after each error, so later calls find the update button and skip
        // opening the form again.
        Activity dashboard = changePassword(profile(signInToDashboard()), "", "", "");
        waitUntil("the empty-form error", () -> dialogShows("All the fields are required."));
        tapDialog("OK");
        changePassword(dashboard, PASSWORD, "Fresh@789", "Other@789");
        waitUntil("the mismatch error", () -> dialogShows("Confirm and New passwords do not match."));
        tapDialog("OK");
        changePassword(dashboard, "Wrong@000", "Fresh@789", "Fresh@789");
        waitUntil("the backend's refusal", () -> dialogShows("Your current password is not correct."));
        assertEquals(PASSWORD, backend.password(MOBILE));
        // No screen was started, so the user was never sent back to sign in.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertFalse(dashboard.isFinishing());
    }

    @Test
    public void logOutClearsTheSessionTellsTheBackendAndShowsSignIn() throws Exception {
        Activity dashboard = profile(signInToDashboard());
        String token = prefs().getString("com.melmelin.allernlearning.APP_DEVICE_TOKEN", "");
        // A 200 before logging out proves the token was live, so the later 401 shows that the
        // backend ended this session.
        assertEquals(200, status(token));
        tap(dashboard, R.id.tv_logout);
        assertTrue(next(dashboard) instanceof AuthActivity);
        assertTrue(dashboard.isFinishing());
        waitUntil("the backend to end the session", () -> status(token) == 401);
        assertSignInShowsAtLaunch();
    }

    @Test
    public void contactUsSendsTheMessageAndGoesHome() throws Exception {
        Activity dashboard = signInToDashboard();
        tap(dashboard, R.id.nav_contact_us);
        ((Spinner) dashboard.findViewById(R.id.spn_support_type)).setSelection(1);
        type(dashboard, R.id.support, "The Light chapter video stops halfway.");
        tap(dashboard, R.id.btn_send);
        waitUntil("the thanks", () -> dialogShows("Thank you Asha Rao, we have received your message."));
        // The backend records each message as its type and text joined by a colon.
        assertEquals("[Technical problem: The Light chapter video stops halfway.]", backend.messages().toString());
        tapDialog("OK");
        waitUntil("the home screen", () -> shows(dashboard, "Physics"));
    }

    @Test
    public void emptyMessageShowsTheBackendsAnswer() throws Exception {
        Activity dashboard = signInToDashboard();
        tap(dashboard, R.id.nav_contact_us);
        tap(dashboard, R.id.btn_send);
        waitUntil("the refusal", () -> dialogShows("Please write your message."));
        assertTrue(backend.messages().isEmpty());
    }

    @Test
    public void faqsLinkShowsTheHelpPageInItsWebView() throws Exception {
        Activity dashboard = signInToDashboard();
        tap(dashboard, R.id.nav_contact_us);
        TextView help = dashboard.findViewById(R.id.tv_help);
        Spanned text = (Spanned) help.getText();
        // Runs the first clickable span of the help text as a tap on the link would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(help);
        idle();
        WebView page = dashboard.findViewById(R.id.wv_faqs);
        assertEquals(backend.url() + "pages/faqs.html", shadowOf(page).getLastLoadedUrl());
        View spinner = dashboard.findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // the host's WebView tells the page has loaded
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, spinner.getVisibility());
    }

    @Test
    public void updateResultGoesHomeOrAsksAgain() throws Exception {
        DashboardActivity dashboard = (DashboardActivity) profile(signInToDashboard());
        dashboard.onActivityResult(1004, Activity.RESULT_OK, null);
        waitUntil("the home screen", () -> shows(dashboard, "Physics"));
        dashboard.onActivityResult(1004, Activity.RESULT_CANCELED, null);
        waitUntil("the update prompt", () -> dialogShows("A new version of the app is available. Please update to continue."));
        tapDialog("OK");
        assertFalse(dashboard.isFinishing());
    }

    @Test
    public void appReplacedSignsTheUserOut() throws Exception {
        signInToDashboard();
        Application app = RuntimeEnvironment.getApplication();
        Intent replaced = new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName());
        // Checked before sending, so a receiver missing from the registrations fails here, not at
        // the later start check.
        assertTrue(shadowOf(app).getReceiversForIntent(replaced).stream().anyMatch(r -> r instanceof AppUpdateReceiver));
        app.sendBroadcast(replaced);
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), started.getComponent().getClassName());
        assertSignInShowsAtLaunch();
    }

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, 0);
    }

    /** Opens the profile tab and waits for its download rows. */
    private static Activity profile(Activity dashboard) throws InterruptedException {
        tap(dashboard, R.id.nav_profile);
        waitUntil("the profile's device row", () -> shows(dashboard, "Downloads on this device"));
        return dashboard;
    }

    private static Activity changePassword(Activity dashboard, String current, String fresh, String confirm) {
        // Opens the form only when its update button is not already present, so repeated calls
        // reuse the open form.
        if (dashboard.findViewById(R.id.update_password_button) == null) tap(dashboard, R.id.tv_change_password);
        type(dashboard, R.id.input_current_password, current);
        type(dashboard, R.id.input_new_password, fresh);
        type(dashboard, R.id.input_confirm_new_password, confirm);
        tap(dashboard, R.id.update_password_button);
        return dashboard;
    }

    /** Opening the app shows the sign-in screen instead of going on to the dashboard. */
    private void assertSignInShowsAtLaunch() throws Exception {
        Activity auth = launch();
        assertTrue(auth.findViewById(R.id.btn_login).isShown());
        // Launching started no further screen, so the app did not go on to the dashboard.
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    /** What the backend hears when the user saves a video on another device of theirs. */
    private void saveOnTheUsersTablet() throws IOException {
        // Signs in with a Basic header of mobile and password, then cuts the token out of the
        // one-line JSON answer. If the field is absent, replaceAll leaves the whole body
        // unchanged.
        String token = post("AuthenticateUser", "", "Basic " + Base64.getEncoder().encodeToString((MOBILE + ":" + PASSWORD).getBytes()))
                .replaceAll(".*\"token\":\"([^\"]*)\".*", "$1");
        // Registers a second device for the user and takes its id from the answer the same way.
        String device = post("User/RegisterDevice", "{\"deviceMacId\":\"tablet-7\",\"deviceName\":\"Asha's tablet\"}", null)
                .replaceAll(".*\"deviceId\":\"([^\"]*)\".*", "$1");
        // Records a download of content 5004 on that device, sent under the session token.
        post("User/ContentDownload", "{\"appAction\":4,\"deviceId\":\"" + device + "\",\"contentId\":5004}", token);
    }

    private String post(String path, String json, String auth) throws IOException {
        HttpURLConnection call = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        call.setDoOutput(true);
        call.setRequestProperty("DeviceId", "tablet-7");
        // Basic values go in the Authorization header, and anything else goes in a header named
        // token.
        call.setRequestProperty(auth != null && auth.startsWith("Basic") ? "Authorization" : "token", auth);
        call.getOutputStream().write(json.getBytes());
        // HttpURLConnection throws IOException here for an error status, so a refused call fails
        // the test.
        return new String(call.getInputStream().readAllBytes());
    }

    /** The HTTP status the backend answers a signed-in user's call with under this token. */
    private int status(String token) {
        try {
            HttpURLConnection call = (HttpURLConnection) new URL(backend.url() + "User/GetCurrentUserDetails").openConnection();
            call.setRequestProperty("token", token);
            // getResponseCode, unlike reading the body, returns error statuses such as 401 instead
            // of throwing.
            int code = call.getResponseCode();
            call.disconnect();
            return code;
        } catch (IOException e) {
            // Wrapped as unchecked so the method declares no exception.
            throw new UncheckedIOException(e);
        }
    }

    /** Taps the row, item or link that shows {@code text}. */
    private static void tapText(Activity activity, String text) {
        // Searches the whole window for the first shown TextView whose text contains the given
        // text.
        View view = find(activity.getWindow().getDecorView(),
                v -> v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().contains(text));
        assertNotNull(text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }
}
