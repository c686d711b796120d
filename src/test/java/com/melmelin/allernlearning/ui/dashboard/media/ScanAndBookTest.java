/*
 * Drives code scanning from the scan tab and book registration by UAC, against the backend from
 * AppTest, with CodeCamera.hold giving the scanner the JSON text it reads. start is overridden so
 * that each screen it starts is built with Robolectric's ActivityController and recorded in
 * opened. Finished screens are destroyed when the next screen starts. showing and tapIn search the
 * shown dialogs newest first, because registration stacks several dialogs at once. The location
 * tests read the shadow LocationManager's GPS requests to check that none remain.
 */
package com.melmelin.allernlearning.ui.dashboard.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.melmelin.allernlearning.AppTest;
import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.ui.dashboard.CodeScannerActivity;
import com.melmelin.allernlearning.ui.dashboard.DashboardActivity;
import com.melmelin.allernlearning.ui.dashboard.bookregister.BookRegisterIntroActivity;
import com.melmelin.allernlearning.ui.dashboard.bookregister.WebViewActivity;
import com.melmelin.allernlearning.ui.dashboard.videoview.VideoViewActivity;
import devicestub.CodeCamera;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 15 and 16: scan a code from the scan tab, and register a book with its UAC. */
public class ScanAndBookTest extends AppTest {

    @Test
    public void scanTabOpensAContentAndABooksRegistration() throws Exception {
        Activity scanner = openScanTab(signInToDashboard());
        assertEquals(CodeScannerActivity.class, scanner.getClass());
        // The ContentId 5001 names the Speed and Velocity video, which opens the video screen
        // directly.
        CodeCamera.hold("{\"ContentId\":\"5001\"}");
        Activity video = next(scanner);
        assertEquals(VideoViewActivity.class, video.getClass());
        assertEquals("Speed and Velocity", ((TextView) video.findViewById(R.id.title)).getText().toString());
        waitUntil("the video playing", () -> video.findViewById(R.id.video_loading_progressbar).getVisibility() == View.GONE);
        // leaving the scanned video goes back to the dashboard
        tap(video, R.id.tv_close);
        // Closing a screen opened from a scan starts the dashboard, and next picks up that started
        // screen.
        Activity dashboard = next(video);
        assertTrue(dashboard instanceof DashboardActivity);
        waitUntil("the course", () -> shows(dashboard, "Physics"));

        // a book's code leads to registering that book
        scanner = openScanTab(dashboard);
        // A book's code leads to the registration intro, which shows the book's course and subject
        // in a dialog.
        CodeCamera.hold("{\"ContentId\":\"BK-SCI-CHE\"}");
        Activity register = next(scanner);
        assertTrue(register instanceof BookRegisterIntroActivity);
        assertTrue(dialogShows("Class 8 Science / Chemistry"));
    }

    @Test
    public void refusedScanShowsTheReasonAndOpensNothing() throws Exception {
        Activity scanner = openScanTab(signInToDashboard());
        // a video of Chemistry, a subject the user has not registered
        CodeCamera.hold("{\"ContentId\":\"5007\"}");
        waitUntil("the refusal", () -> dialogShows("This book is not registered to your account yet."));
        // After the refusal nothing has been started and the scanner stays open for the next code.
        assertNull(shadowOf(scanner).getNextStartedActivity());
        assertFalse(scanner.isFinishing());
        // the scanner reads on
        tapDialog("OK");
        CodeCamera.hold("{\"ContentId\":\"5001\"}");
        assertEquals(VideoViewActivity.class, next(scanner).getClass());
    }

    @Test
    public void bookRegisteredWithItsUacShowsOnTheDashboard() throws Exception {
        Activity register = scanChemistryBook();
        tapDialog("Proceed");
        // typeUac fills the UAC field in the latest dialog and taps Proceed.
        typeUac("735104");
        // the backend's answer shows over the confirmation
        waitUntil("the backend's answer", () -> showing("Class 8 Science / Chemistry is now in your account.") != null);
        // Two dialogs are open at once, so each is found by its text rather than by
        // getLatestDialog; the backend's answer is dismissed first, then the activation notice.
        tapIn(showing("Class 8 Science / Chemistry is now in your account."), "OK");
        tapIn(showing("Your book is now activated: Class 8 Science / Chemistry"), "OK");
        Activity dashboard = next(register);
        assertTrue(dashboard instanceof DashboardActivity);
        waitUntil("the courses", () -> shows(dashboard, "Physics"));
        // the user scrolls the subjects down to the new one
        RecyclerView subjects = dashboard.findViewById(R.id.subject_list);
        // Each poll scrolls to the last adapter position again, so a subject added since the
        // previous poll is still brought into view.
        waitUntil("the new subject", () -> {
            subjects.scrollToPosition(subjects.getAdapter().getItemCount() - 1);
            return shows(dashboard, "Chemistry");
        });
    }

    @Test
    public void wrongUacShowsTheRefusalAndTheHelpLinkOpensItsPage() throws Exception {
        Activity register = scanChemistryBook();
        tapDialog("Proceed");
        // The proceed button is kept so that, after the refusal, it can be checked to be enabled
        // again for another try.
        View proceed = ShadowDialog.getLatestDialog().findViewById(R.id.btnScan);
        typeUac("111111");
        waitUntil("the refusal", () -> dialogShows("The UAC you entered is not valid for this book."));
        assertTrue(proceed.isEnabled());

        // the activation video link in the steps opens its page
        TextView steps = register.findViewById(R.id.tv_step5);
        ((Spanned) steps.getText()).getSpans(0, steps.length(), ClickableSpan.class)[0].onClick(steps);
        // The first clickable span in step 5's text is clicked directly, as a tap on the link
        // would do, and it starts the web screen on the backend's faqs page.
        Activity web = next(register);
        assertTrue(web instanceof WebViewActivity);
        assertEquals(backend.url() + "pages/faqs.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void skipAfterAScanLeavesNoLocationUpdatesBehind() throws Exception {
        Activity register = scanChemistryBook();
        tapDialog("Skip");
        // Skip in the dialog and then the screen's skip button lead to the dashboard, and
        // afterwards no GPS request may remain registered.
        tap(register, R.id.btn_skip);
        assertTrue(next(register) instanceof DashboardActivity);
        assertTrue(gpsRequests().isEmpty());
    }

    @Test
    public void deniedLocationIsNeitherAskedForAgainNorRead() throws Exception {
        Activity dashboard = signInToDashboard();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        tap(dashboard, R.id.all_course_container);
        Activity register = next(dashboard);
        // The one-element array lets the lambda hand back the intent it polled for.
        Intent[] ask = new Intent[1];
        // The permission request shows up as a started activity intent, which is kept so the
        // answer can be returned against it.
        waitUntil("the location permission asked", () -> (ask[0] = shadowOf(register).getNextStartedActivity()) != null);
        // the user denies it, and the system hands the answer back
        shadowOf(register).receiveResult(ask[0], Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {Manifest.permission.ACCESS_FINE_LOCATION})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {PackageManager.PERMISSION_DENIED}));
        idle();
        // After the denial no second request is started, and no GPS updates are requested.
        assertNull("asked again", shadowOf(register).getNextStartedActivity());
        assertTrue(gpsRequests().isEmpty());
    }

    private static List<LocationRequest> gpsRequests() {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The shadow LocationManager lists the GPS requests currently registered.
        return shadowOf(locations).getLocationRequests(LocationManager.GPS_PROVIDER);
    }

    /** The screens opened, so that those which finish can be destroyed as the system does. */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Override
    protected Activity start(Intent intent) throws Exception {
        // The class is taken from the intent's component and built with that intent; setup takes
        // the screen through create, start and resume.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        // the new screen is in front: the system destroys the finished ones
        for (ActivityController<? extends Activity> old : opened) {
            // Only screens that are finishing and not yet destroyed go through pause, stop and
            // destroy, so no screen is destroyed twice.
            if (old.get().isFinishing() && !old.get().isDestroyed()) old.pause().stop().destroy();
        }
        opened.add(screen);
        idle();
        return screen.get();
    }

    private Activity openScanTab(Activity dashboard) throws Exception {
        waitUntil("the tabs", () -> dashboard.findViewById(R.id.bottom_navigation_view).getVisibility() == View.VISIBLE);
        tap(dashboard, R.id.nav_scan);
        return next(dashboard);
    }

    /**
     * From the dashboard's book tile to registration, where Scan opens the camera once the device has
     * a location; the Chemistry book's code is read and the screen shows its course and subject.
     */
    private Activity scanChemistryBook() throws Exception {
        Activity dashboard = signInToDashboard();
        tap(dashboard, R.id.all_course_container);
        Activity register = next(dashboard);
        assertTrue(register instanceof BookRegisterIntroActivity);
        // A GPS fix at fixed coordinates is simulated on each poll with its time refreshed, and
        // Scan is tapped each time until the camera screen starts.
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.52);
        fix.setLongitude(73.85);
        Activity[] scanner = new Activity[1];
        waitUntil("the camera", () -> {
            fix.setTime(System.currentTimeMillis());
            shadowOf(locations).simulateLocation(fix);
            tap(register, R.id.btn_scan);
            // startedActivity returns the screen register asked for, or null, and a non-null
            // result ends the poll.
            return (scanner[0] = startedActivity(register)) != null;
        });
        assertTrue(scanner[0] instanceof CodeScannerActivity);
        CodeCamera.hold("{\"ContentId\":\"BK-SCI-CHE\"}");
        idle();
        assertTrue(scanner[0].isFinishing());
        // The scanner finishes after reading the code, and its result code and intent are handed
        // back to register as the system would deliver them.
        shadowOf(register).receiveResult(scanner[0].getIntent(), shadowOf(scanner[0]).getResultCode(), shadowOf(scanner[0]).getResultIntent());
        waitUntil("the book's course and subject", () -> dialogShows("Class 8 Science / Chemistry"));
        return register;
    }

    /** Starts the activity {@code from} has just started, or returns null. */
    private Activity startedActivity(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return intent == null ? null : start(intent);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The dialog on screen that shows this text, the one shown last first, or null. */
    private static Dialog showing(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // The loop runs from the end, so the dialog shown last wins; only dialogs still showing
        // count, and a text matches when it contains the argument.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i);
            if (d.isShowing() && texts(d.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text))) return d;
        }
        return null;
    }

    private static void tapIn(Dialog dialog, String label) {
        assertNotNull(label, dialog);
        // Buttons are matched among the touchable views by their label, ignoring case, and an
        // AssertionError follows if none matches.
        for (View button : dialog.getWindow().getDecorView().getTouchables()) {
            if (button instanceof TextView && ((TextView) button).getText().toString().equalsIgnoreCase(label)) {
                button.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    private static void typeUac(String uac) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_uac)).setText(uac);
        tapDialog("Proceed");
    }
}
