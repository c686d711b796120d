/*
 * Drives the launcher's sign-up screen through Robolectric against the test backend. It opens the
 * screen, fills the form, gets the OTP either from an SMS Retriever broadcast or by typing it,
 * gives the device a GPS fix and submits. The registering tests share openRegister, which leaves
 * the app waiting for the code. The HostGeocoder shadow is set for the whole class by @Config and
 * decides whether a fix resolves to an address, so a southern fix tests registration without one.
 * The backend's last SMS and stored password are read back to check what reached it.
 */
package com.melmelin.allernlearning.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.melmelin.allernlearning.AppTest;
import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.ui.dashboard.bookregister.BookRegisterIntroActivity;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Jobs 4 and 5: create an account with an SMS OTP, and forgot password. */
@Config(shadows = RegisterTest.HostGeocoder.class)
public class RegisterTest extends AppTest {

    /**
     * The number every registering test signs up with; otp() and the backend lookups read the SMS
     * and account kept under it.
     */
    private static final String NEW_MOBILE = "9988776655";

    /** The device's geocoder backend: the address of a fix on land, none for one at sea (south here). */
    @Implements(Geocoder.class)
    public static class HostGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // A negative latitude returns an empty list, so moveDevice(-10.0, 75.0) gives a fix
            // with no address. Any latitude of zero or above gets the one fixed address built
            // below.
            if (latitude < 0) return Collections.emptyList();
            // maxResults is ignored here; a list with an address always has exactly one entry.
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, "1 Main Road");
            address.setLocality("Pune");
            address.setAdminArea("Maharashtra");
            address.setCountryName("India");
            address.setPostalCode("411001");
            return Collections.singletonList(address);
        }
    }

    /**
     * Takes a fresh launch to the OTP step. The country-code row must show before the fields are
     * typed, and the OTP dialog is dismissed with OK before returning, so callers start at code
     * entry.
     */
    private Activity openRegister() throws Exception {
        Activity auth = launch();
        tapDialog("Accept");
        tap(auth, R.id.tv_register);
        waitUntil("the country codes", () -> auth.findViewById(R.id.ll_countrycode).isShown());
        type(auth, R.id.edt_fullname, "Neha Singh");
        type(auth, R.id.edt_password, "Neha@789");
        type(auth, R.id.edt_mobile_no, NEW_MOBILE);
        tap(auth, R.id.btnsubmit);
        waitUntil("the OTP sent", () -> dialogShows("We have sent an OTP"));
        tapDialog("OK");
        return auth;
    }

    private String otp() {
        // Takes the first run of four digits in the last SMS to the new number, so a text such as
        // "code 0427" gives 0427. The assertion fails the test when no four digits are found.
        Matcher m = Pattern.compile("\\d{4}").matcher(backend.lastSms(NEW_MOBILE));
        assertTrue(m.find());
        return m.group();
    }

    private static String entered(Activity auth) {
        StringBuilder otp = new StringBuilder();
        // The boxes are read in order et1 to et4, so digits 0, 4, 2 and 7 in them give 0427 for
        // comparison with otp().
        for (int id : new int[] {R.id.et1, R.id.et2, R.id.et3, R.id.et4}) {
            otp.append(((EditText) auth.findViewById(id)).getText());
        }
        return otp.toString();
    }

    private static LocationManager locations() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Delivers one GPS fix, stamped with the current time, through Robolectric's shadow
     * LocationManager to whatever the app has registered. The latitude decides whether
     * HostGeocoder finds an address.
     */
    private static void moveDevice(double latitude, double longitude) {
        LocationManager locations = locations();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        idle();
    }

    @Test
    public void createAccountWithTheSmsOtp() throws Exception {
        Activity auth = openRegister();
        // Builds the broadcast the SMS Retriever API sends when a message arrives: a SUCCESS
        // status and the message text. The text is the backend's actual last SMS, so the app has
        // to pull out the same code otp() finds.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, backend.lastSms(NEW_MOBILE));
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        // The boxes are never typed in this test, so the wait ends only if the app fills them from
        // the broadcast.
        waitUntil("the OTP filled in", () -> entered(auth).equals(otp()));
        // A northern fix, which HostGeocoder resolves to its address, is given before submitting.
        moveDevice(18.53, 73.86);
        tap(auth, R.id.btnsubmit);
        assertTrue(next(auth) instanceof BookRegisterIntroActivity);
        assertEquals("Neha@789", backend.password(NEW_MOBILE));
    }

    @Test
    public void anAccountIsCreatedWhereTheGeocoderKnowsNoAddress() throws Exception {
        Activity auth = openRegister();
        String otp = otp();
        for (int i = 0; i < 4; i++) {
            // Types one digit per box: for OTP 0427, et1 gets 0, et2 gets 4, et3 gets 2 and et4
            // gets 7.
            type(auth, new int[] {R.id.et1, R.id.et2, R.id.et3, R.id.et4}[i], otp.substring(i, i + 1));
        }
        // The negative latitude makes HostGeocoder return no address; registration is still
        // expected to succeed.
        moveDevice(-10.0, 75.0);
        tap(auth, R.id.btnsubmit);
        assertTrue(next(auth) instanceof BookRegisterIntroActivity);
        assertEquals("Neha@789", backend.password(NEW_MOBILE));
    }

    @Test
    public void backFromRegistrationStopsItsLocationUpdates() throws Exception {
        Activity auth = launch();
        tapDialog("Accept");
        tap(auth, R.id.tv_register);
        // The wait makes sure GPS updates were requested before back is pressed, so the empty list
        // checked at the end means they were removed.
        waitUntil("the location updates", () -> !shadowOf(locations()).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        auth.onBackPressed();
        idle();
        assertTrue(auth.findViewById(R.id.btn_login).isShown());
        assertTrue(shadowOf(locations()).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void resendAfterTheCountdownAndAWrongOtpIsRefused() throws Exception {
        Activity auth = openRegister();
        String first = backend.lastSms(NEW_MOBILE);
        TextView resend = auth.findViewById(R.id.tv_resend);
        assertTrue(!resend.isEnabled());
        // Advances the main looper's clock by 46 seconds, running the delayed work posted to it.
        // The test only relies on the resend countdown ending within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(46));
        assertTrue(resend.isEnabled());
        resend.performClick();
        // The wait ends only when the last SMS text differs from the one sent first.
        waitUntil("a second SMS", () -> !backend.lastSms(NEW_MOBILE).equals(first));
        // Picks a code certain to be wrong: 0000, unless the real OTP is 0000, then 1111.
        String wrong = otp().equals("0000") ? "1111" : "0000";
        for (int i = 0; i < 4; i++) {
            type(auth, new int[] {R.id.et1, R.id.et2, R.id.et3, R.id.et4}[i], wrong.substring(i, i + 1));
        }
        moveDevice(18.53, 73.86);
        tap(auth, R.id.btnsubmit);
        // Either a dialog mentioning OTP or on-screen text containing "OTP is not" counts as the
        // refusal.
        waitUntil("the refusal", () -> dialogShows("OTP") || shows(auth, "OTP is not"));
        // No stored password for the number means no account was created.
        assertEquals(null, backend.password(NEW_MOBILE));
    }

    @Test
    public void termsLinkOpensTheConfiguredTermsPage() throws Exception {
        Activity auth = launch();
        tapDialog("Accept");
        tap(auth, R.id.tv_register);
        waitUntil("the country codes", () -> auth.findViewById(R.id.ll_countrycode).isShown());
        TextView terms = auth.findViewById(R.id.txt_terms);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        Intent view = shadowOf(auth).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(backend.url() + "pages/terms.html", view.getDataString());
    }

    @Test
    public void forgotPasswordShowsTheServersAnswer() throws Exception {
        Activity auth = launch();
        tapDialog("Accept");
        tap(auth, R.id.tv_forgot_password);
        // With the mobile field empty, the answer must be the app's own validation message.
        tap(auth, R.id.update_password_button);
        waitUntil("the code's message", () -> shows(auth, "Please enter a valid mobile no."));
        type(auth, R.id.input_mobile_no, MOBILE);
        tap(auth, R.id.update_password_button);
        waitUntil("the server's answer", () -> shows(auth, "A new password has been sent to " + MOBILE));
        // The backend must have texted a new password to the account's number.
        assertTrue(backend.lastSms(MOBILE).startsWith("Your new password is"));
    }
}
