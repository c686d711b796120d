package com.melmelin.allernlearning;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import backendstub.BackendStub;
import devicestub.AndroidKeyStoreStandIn;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the app under Robolectric against the backend stand-in on this machine, from its launcher,
 * with the few host actions a user takes (typing, tapping, reading the screen).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final String MOBILE = "9876543210";
    protected static final String PASSWORD = "Learn@123";

    protected BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.start();
        System.setProperty("allern.api.url", backend.url());
        AndroidKeyStoreStandIn.install();
        // what the device and the user give the app: permissions and a location fix
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.52);
        fix.setLongitude(73.85);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Opens the launcher activity as a tap on the app's icon does. */
    protected Activity launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(launch);
    }

    protected Activity start(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        idle();
        return activity;
    }

    /** Waits for the activity that {@code from} starts, and starts it. */
    protected Activity next(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        // intents of the system (a permission request) have no component: the host answers those
        waitUntil("an activity started by " + from.getClass().getSimpleName(),
                () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null);
        return start(started[0]);
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Lets the app's background work and the backend answer, up to 20 seconds. */
    protected static void waitUntil(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    protected static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.setText(text);
        idle();
    }

    protected static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** The texts shown by the view and its children. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    protected static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    /** The texts of the dialog shown last, or an empty list. */
    protected static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    /** Taps the button of the dialog shown last whose label is {@code label}. */
    protected static void tapDialog(String label) {
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && ((TextView) v).getText().toString().equalsIgnoreCase(label));
        assertNotNull(label, button);
        button.performClick();
        idle();
    }

    /** The first view, in tree order from {@code view}, that {@code match} accepts, or null. */
    protected static View find(View view, Predicate<View> match) {
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Signs in from the launcher as a user does and returns the screen the app goes on to. */
    protected Activity signIn(String mobile, String password) throws Exception {
        Activity auth = launch();
        if (dialogShows("Terms")) tapDialog("Accept");
        type(auth, R.id.edt_mobile_no, mobile);
        type(auth, R.id.edt_password, password);
        tap(auth, R.id.btn_login);
        return next(auth);
    }

    /** Signs in the user who owns a course and returns the dashboard once it shows the course. */
    protected Activity signInToDashboard() throws Exception {
        Activity dashboard = signIn(MOBILE, PASSWORD);
        waitUntil("the course on the dashboard", () -> shows(dashboard, "Physics"));
        return dashboard;
    }

    protected static boolean dialogShows(String text) {
        return dialogTexts().stream().anyMatch(t -> t.contains(text));
    }
}
