/*
 * Drives the signed-in dashboard under Robolectric, using the screens, taps, waits and backend
 * inherited from AppTest together with its own row finders. These finders locate a list row by its
 * text, scrolling each RecyclerView position into view first. start records every
 * ActivityController it builds in opened. This lets controller, leave and destroyFinished later
 * pause, resume or destroy screens the way the system would. Most checks wait for visible text
 * rather than sleeping for a fixed time, and elapse moves the main looper clock on so that
 * animated progress texts appear.
 */
package com.melmelin.allernlearning.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.melmelin.allernlearning.AppTest;
import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.ui.dashboard.bookregister.BookRegisterIntroActivity;
import com.melmelin.allernlearning.ui.dashboard.pdfview.PdfViewActivity;
import com.melmelin.allernlearning.ui.dashboard.videoview.VideoViewActivity;
import com.melmelin.allernlearning.ui.dashboard.videoview.YoutubePlayerActivity;
import com.melmelin.allernlearning.utils.BottomNavController;
import com.melmelin.allernlearning.utils.Utility;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 6-9: home, switch course and free courses, chapters and contents, bottom navigation and back. */
public class DashboardTest extends AppTest {

    @Test
    public void homeShowsGreetingTickerCoursesWithProgressAndTheSelectedCoursesSubjects() throws Exception {
        Activity home = signInToDashboard();
        waitUntil("greeting and ticker", () -> shows(home, "Hi Asha Rao,")
                && shows(home, "Welcome to your learning space! . New lesson on refraction added to Class 8 Science."));
        // Course progress is animated in, so this waits with the clock running instead of
        // asserting once.
        showsInTime(home, R.id.course_list, "Class 8 Science", "0.0%");
        assertTrue(rowShows(home, R.id.course_list, "Class 8 Science", "Selected"));
        assertTrue(rowShows(home, R.id.course_list, "Open Learning Free Courses", "Open Learning Free Courses"));
        showsInTime(home, R.id.subject_list, "Physics", "0.0%");
        // Chemistry exists on the backend but is not among this user's subjects, so showing it
        // would mean the subject list is not filtered by ownership.
        assertFalse("a subject the user does not own", shows(home, "Chemistry"));
        // The course's local database is named after its course id, C101.
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("C101.db").isFile());
    }

    @Test
    public void courseDatabaseIsDownloadedOnceAndReused() throws Exception {
        Activity home = signInToDashboard();
        // The downloaded archive is kept under the app's external files directory, in temp/, named
        // after the course id.
        File zip = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "temp/C101.zip");
        assertTrue("the course database was downloaded", zip.isFile());
        // Stamps a fixed past time in milliseconds. A second download would rewrite the file and
        // move this time, which the final assertion checks.
        assertTrue(zip.setLastModified(1_000_000_000_000L));
        leave(home);
        // The session is still stored, so next takes the screen that the fresh launch goes on to
        // open.
        Activity again = next(launch());
        waitUntil("the subjects", () -> rowShows(again, R.id.subject_list, "Physics", "Physics"));
        assertEquals("no second download", 1_000_000_000_000L, zip.lastModified());
    }

    @Test
    public void offlineStartShowsWhatIsStored() throws Exception {
        leave(signInToDashboard());
        // Stopping the backend after leaving means everything shown on the relaunch must come from
        // what the first run stored.
        backend.stop();
        Activity again = next(launch());
        waitUntil("the stored course, subjects and ticker", () -> rowShows(again, R.id.course_list, "Class 8 Science", "Class 8 Science")
                && rowShows(again, R.id.subject_list, "Physics", "Physics") && shows(again, "Welcome to your learning space!"));
    }

    @Test
    public void courseArchiveWithFilesInFoldersIsUnzipped() throws Exception {
        // the stand-in's course archive is flat, so the unzip is called as the home screen calls it
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        File zip = new File(dir, "course.zip");
        // Writes one entry nested in a folder, holding one byte, so the unzip has to create
        // images/ before it can write the file.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("images/cover.png"));
            out.write(1);
        }
        assertTrue(Utility.Companion.unzipFile(zip.getPath(), dir + "/unziptemp/"));
        assertTrue(new File(dir, "unziptemp/images/cover.png").isFile());
    }

    @Test
    public void pickAFreeCourseFromThePublishersCollectionThenSwitchBack() throws Exception {
        Activity home = signInToDashboard();
        // The free-courses row does not select a course. It swaps the course list for the
        // publisher's collection and changes the title.
        tapRow(home, R.id.course_list, "Open Learning Free Courses");
        waitUntil("the publisher's free courses", () -> shown(home, R.id.tv_title, "Open Learning Free Courses")
                && rowShows(home, R.id.course_list, "Maths Basics", "Maths Basics"));
        tapRow(home, R.id.course_list, "Maths Basics");
        waitUntil("the free course's subjects", () -> rowShows(home, R.id.subject_list, "Numbers", "Numbers"));
        assertTrue(rowShows(home, R.id.course_list, "Maths Basics", "Selected"));
        // Physics disappearing shows that the subject list was replaced, not appended to.
        assertFalse(shows(home, "Physics"));

        tapRow(home, R.id.course_list, "Class 8 Science");
        waitUntil("the paid course's subjects again", () -> rowShows(home, R.id.subject_list, "Physics", "Physics")
                && !shows(home, "Numbers"));
        assertTrue(rowShows(home, R.id.course_list, "Class 8 Science", "Selected"));
    }

    @Test
    public void selectedFreeCourseShowsTheProgressOfItsPlayedContent() throws Exception {
        Activity home = signInToDashboard();
        tapRow(home, R.id.course_list, "Open Learning Free Courses");
        waitUntil("the publisher's free courses", () -> rowShows(home, R.id.course_list, "Maths Basics", "Maths Basics"));
        tapRow(home, R.id.course_list, "Maths Basics");
        waitUntil("the free course's subjects", () -> rowShows(home, R.id.subject_list, "Numbers", "Numbers"));
        tapRow(home, R.id.subject_list, "Numbers");
        waitUntil("the chapters", () -> rowShows(home, R.id.chapter_list, "Fractions", "Fractions"));
        tapRow(home, R.id.chapter_list, "Fractions");
        waitUntil("the contents", () -> rowShows(home, R.id.rv_list, "Adding Fractions", "Adding Fractions"));
        tapRow(home, R.id.rv_list, "Adding Fractions");
        Activity video = next(home);
        // Waiting for the one uploaded use ensures the play is recorded before the screens are
        // left, so the progress can count it.
        waitUntil("the play uploaded", () -> backend.contentUses().size() == 1);
        video.finish();
        // tv_back goes from contents to chapters, and the back press then goes from chapters to
        // home, where the course progress shows.
        tap(home, R.id.tv_back);
        waitUntil("the chapters", () -> rowShows(home, R.id.chapter_list, "Fractions", "Fractions"));
        home.onBackPressed();
        // one of the course's two contents played
        showsInTime(home, R.id.course_list, "Maths Basics", "50.0%");
    }

    @Test
    public void subjectShowsChaptersWithProgressAndChapterShowsItsContents() throws Exception {
        Activity home = signInToDashboard();
        tapRow(home, R.id.subject_list, "Physics");
        waitUntil("the chapters", () -> shown(home, R.id.tv_title_subject_name, "Physics")
                && rowShows(home, R.id.chapter_list, "Motion", "Motion") && rowShows(home, R.id.chapter_list, "Light", "Light"));
        // Chapter progress is animated in like course progress, so the clock runs while waiting.
        showsInTime(home, R.id.chapter_list, "Motion", "0.0%");

        tapRow(home, R.id.chapter_list, "Motion");
        waitUntil("the contents", () -> shown(home, R.id.tv_level2_name, "Motion")
                && rowShows(home, R.id.rv_list, "Speed and Velocity", "My views: 0")
                && rowShows(home, R.id.rv_list, "Motion in Daily Life", "My views: 0")
                && rowShows(home, R.id.rv_list, "Motion Worksheet", "My views: 0"));
        // The row's delete icon appears only for saved contents, so a fresh chapter must not show
        // it.
        assertFalse("not downloaded", rowShows(home, R.id.rv_list, "Speed and Velocity", "Delete"));
    }

    @Test
    public void openingAContentGoesByItsType() throws Exception {
        Activity home = openChapter("Motion");

        // Each tap opens a new screen on top while home stays underneath, so the rows of home can
        // still be tapped for the next content.
        tapRow(home, R.id.rv_list, "Motion Worksheet");
        Activity pdf = next(home);
        assertTrue(pdf instanceof PdfViewActivity);
        assertEquals("Motion Worksheet", pdf.getIntent().getStringExtra("pdfName"));

        tapRow(home, R.id.rv_list, "Motion in Daily Life");
        Activity youtube = next(home);
        assertTrue(youtube instanceof YoutubePlayerActivity);
        assertEquals("M0t1onDaily", youtube.getIntent().getStringExtra("youtubeId"));

        tapRow(home, R.id.rv_list, "Speed and Velocity");
        Activity video = next(home);
        assertTrue(video instanceof VideoViewActivity);
        assertEquals("Speed and Velocity", video.getIntent().getStringExtra("title"));
        // The authtoken extra carries a key URL, built from the backend root, course id C101 and
        // content id 5001, rather than a token value.
        assertEquals(backend.url() + "Content/GetContentKey?CourseId=C101&ContentId=5001",
                video.getIntent().getStringExtra("authtoken"));
        assertNotNull("the attached PDF", video.getIntent().getStringExtra("pdfUrl"));
    }

    @Test
    public void bottomNavigationTabs() throws Exception {
        Activity home = signInToDashboard();
        tap(home, R.id.nav_profile);
        waitUntil("the profile", () -> shown(home, R.id.tv_username, "Asha Rao") && shows(home, MOBILE));
        tap(home, R.id.nav_contact_us);
        waitUntil("contact us", () -> shown(home, R.id.btn_send, "Send"));
        tap(home, R.id.nav_home);
        waitUntil("home again", () -> rowShows(home, R.id.subject_list, "Physics", "Physics"));

        tap(home, R.id.nav_help);
        assertTrue(next(home) instanceof YoutubePlayerActivity);
        // Help opens the player on top and keeps the dashboard running.
        assertFalse("help keeps the dashboard", home.isFinishing());

        tap(home, R.id.nav_scan);
        Activity scanner = next(home);
        assertTrue(scanner instanceof CodeScannerActivity);
        assertTrue(scanner.getIntent().getBooleanExtra("view", false));
        // Scan, unlike help, finishes the dashboard.
        assertTrue("scan closes the dashboard", home.isFinishing());
    }

    @Test
    public void reselectAndBack() throws Exception {
        Activity home = signInToDashboard();
        // reselecting a tab takes a nested screen back to the tab's root
        tap(home, R.id.nav_profile);
        // elapse runs inside the wait because the subscription text only appears after the
        // profile's animation.
        waitUntil("the profile with its subscription", () -> {
            elapse();
            return shown(home, R.id.tv_change_password, "Change password") && shows(home, "Valid Till : 01 Jun 2030");
        });
        tap(home, R.id.tv_change_password);
        waitUntil("change password", () -> shown(home, R.id.update_password_button, "Update"));
        tap(home, R.id.nav_profile);
        // shown with an empty text matches any shown view that has some text, so the negated call
        // only checks that the update button is off screen.
        waitUntil("the profile again", () -> shown(home, R.id.tv_change_password, "Change password")
                && !shown(home, R.id.update_password_button, ""));

        // back from a tab goes to the tab before it
        home.onBackPressed();
        waitUntil("home", () -> rowShows(home, R.id.subject_list, "Physics", "Physics"));

        // back inside the home tab pops its screens: contents -> chapters -> home
        openChapter(home, "Motion");
        tap(home, R.id.tv_back);
        // The empty text again just tests visibility: the contents list must be gone.
        waitUntil("the chapters", () -> rowShows(home, R.id.chapter_list, "Light", "Light") && !shown(home, R.id.rv_list, ""));
        home.onBackPressed();
        waitUntil("home", () -> rowShows(home, R.id.subject_list, "Physics", "Physics") && !shown(home, R.id.chapter_list, ""));

        // back on home leaves the app
        assertFalse(home.isFinishing());
        // Back on the home tab's root finishes the dashboard rather than popping anything.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void tabHistoryComesBackFromSavedState() {
        // no screen saves it yet, so it goes through a parcel as saved state does
        BottomNavController.BackStack visited = BottomNavController.BackStack.Companion.of(R.id.nav_home, R.id.nav_profile);
        Parcel parcel = Parcel.obtain();
        visited.writeToParcel(parcel, 0);
        // Rewinds to the start; otherwise reading would begin where writing ended and find
        // nothing.
        parcel.setDataPosition(0);
        assertEquals(visited, BottomNavController.BackStack.CREATOR.createFromParcel(parcel));
    }

    @Test
    public void savedContentIsBadgedAndDeletedFromItsRow() throws Exception {
        Activity home = saveSpeedAndVelocity();
        // The delete icon is clicked directly, because tapRow clicks the whole row, which would
        // open the content.
        row(home, R.id.rv_list, "Speed and Velocity").findViewById(R.id.tv_icon_delete).performClick();
        idle();
        tapDialog("Yes");
        waitUntil("the saved copy deleted", () -> {
            View row = row(home, R.id.rv_list, "Speed and Velocity");
            // The row must still be listed while its icon hides, and the saved file, stored under
            // the course id and content id 5001, must be gone.
            return row != null && !row.findViewById(R.id.tv_icon_delete).isShown()
                    && !new File(home.getExternalFilesDir(null), "C101/5001").exists();
        });
    }

    @Test
    public void bookRegistrationOpenedBeforeTheUpdateCheckAnswers() throws Exception {
        leave(signInToDashboard());
        Activity auth = launch();
        Activity home;
        synchronized (backend) { // the backend holds its answers until the dashboard is up
            home = next(auth);
        }
        // the user taps the book tile as soon as the greeting shows, before the update check answers
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs main-looper tasks one at a time, sleeping 20 ms when the queue is empty, for at
        // most 1000 rounds. It stops as soon as the greeting shows, so later queued work, such as
        // the update check's answer, has not run yet.
        for (int i = 0; i < 1000 && !shows(home, "Hi Asha Rao,"); i++) {
            if (main.isIdle()) Thread.sleep(20); else main.runOneTask();
        }
        home.findViewById(R.id.all_course_container).performClick();
        // Plays the system destroying any screen already finished, such as the sign-in screen,
        // before the next started screen is taken.
        destroyFinished();
        Activity register = next(home);
        assertTrue(register instanceof BookRegisterIntroActivity);
    }

    @Test
    public void scanFromTheProfileAsItsSubscriptionsArrive() throws Exception {
        Activity home = signInToDashboard();
        tap(home, R.id.nav_profile);
        // The contact header showing marks the point where the subscription section has started to
        // fill.
        waitUntil("the subscriptions", () -> home.findViewById(R.id.contact_header).isShown());
        // scan closes the dashboard before the subscription rows, shown half a second later, are in
        tap(home, R.id.nav_scan);
        Activity scanner = next(home);
        // The dashboard is destroyed first; elapse then runs the delayed subscription work, which
        // must not close the scanner.
        destroyFinished();
        elapse();
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void homeTabBuildsFragmentsOutsideItsGraphAsAsked() throws Exception {
        DashboardActivity home = (DashboardActivity) signInToDashboard();
        // no screen of the tab asks for another class yet: the fragment manager would, for one restored there
        Fragment other = home.homeFragmentFactory.instantiate(home.getClassLoader(), NavHostFragment.class.getName());
        assertEquals(NavHostFragment.class, other.getClass());
    }

    @Test
    public void savedCopyPlaysOnAfterAPauseWithTheServerGone() throws Exception {
        Activity home = saveSpeedAndVelocity();
        tapRow(home, R.id.rv_list, "Speed and Velocity");
        Activity saved = next(home);
        // The loading bar turning GONE means the player has loaded its saved copy.
        waitUntil("the saved copy playing", () -> saved.findViewById(R.id.video_loading_progressbar).getVisibility() == View.GONE);
        // the server is gone; the app is paused and resumed, and play plays the saved copy to its end
        backend.stop();
        controller(saved).pause().resume();
        tap(saved, R.id.play_container);
        waitUntil("the end's rating dialog", () -> {
            elapse();
            // "Unlike" is a button of the rating dialog shown when play reaches its end.
            return dialogShows("Unlike");
        });
    }

    /** Saves Speed and Velocity from its player, then back on its chapter's contents waits for the row's delete icon. */
    private Activity saveSpeedAndVelocity() throws Exception {
        Activity home = openChapter("Motion");
        tapRow(home, R.id.rv_list, "Speed and Velocity");
        Activity video = next(home);
        // Saving starts from the player's download icon and is confirmed in a dialog.
        tap(video, R.id.txtDownloadIcon);
        waitUntil("the save confirmation", () -> dialogShows("Save offline"));
        tapDialog("Yes");
        waitUntil("the video saved", () -> ((TextView) video.findViewById(R.id.txtDownload)).getText().toString().equals("Saved"));
        // back from the player: the contents screen shows again and reloads its rows
        video.onBackPressed();
        // Pausing and resuming home stands in for it coming back to the front, which makes the
        // contents screen reload its rows.
        controller(home).pause().resume();
        waitUntil("the row's delete icon", () -> {
            View row = row(home, R.id.rv_list, "Speed and Velocity");
            return row != null && row.findViewById(R.id.tv_icon_delete).isShown();
        });
        return home;
    }

    private ActivityController<? extends Activity> controller(Activity activity) {
        // Looks up by identity the controller that start built for this activity. get throws
        // NoSuchElementException for an activity not opened through start.
        return opened.stream().filter(screen -> screen.get() == activity).findFirst().get();
    }

    /** The screens opened, kept so that the system's part in leaving the app can be played. */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Override
    protected Activity start(Intent intent) throws Exception {
        // The activity class comes from the intent's component, so only explicit intents can be
        // started here. setup takes the activity through create, start and resume.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        opened.add(screen);
        // Idles so work posted during setup has run before the screen is handed back.
        idle();
        return screen.get();
    }

    /** Leaves the app with back on home; the system then destroys the finished screens. */
    private void leave(Activity home) {
        home.onBackPressed();
        // Back on home must finish it, or the destroy below would skip it.
        assertTrue(home.isFinishing());
        destroyFinished();
        idle();
    }

    private void destroyFinished() {
        for (ActivityController<? extends Activity> screen : opened) {
            // Only screens that are finishing but not yet destroyed are touched, so repeated calls
            // never destroy a screen twice. The calls follow the system's order: pause, stop,
            // destroy.
            if (screen.get().isFinishing() && !screen.get().isDestroyed()) screen.pause().stop().destroy();
        }
    }

    private Activity openChapter(String chapter) throws Exception {
        Activity home = signInToDashboard();
        openChapter(home, chapter);
        return home;
    }

    private static void openChapter(Activity home, String chapter) throws Exception {
        tapRow(home, R.id.subject_list, "Physics");
        // Waits for the chapter's own row before tapping it, since the chapter list fills after
        // the subject tap.
        waitUntil("the chapters", () -> rowShows(home, R.id.chapter_list, chapter, chapter));
        tapRow(home, R.id.chapter_list, chapter);
        // The contents wait looks for Motion Worksheet, a row of the Motion chapter.
        waitUntil("the contents", () -> rowShows(home, R.id.rv_list, "Motion Worksheet", "Motion Worksheet"));
    }

    /** Lets the screen's animations run to their end (the progress texts show when theirs ends). */
    private static void elapse() {
        // Moves the main looper clock on by two seconds and runs every task that falls due in that
        // time.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** Waits, letting the clock run, until the row of {@code listId} showing {@code text} shows {@code also}. */
    private static void showsInTime(Activity activity, int listId, String text, String also) throws Exception {
        // The clock advances on each check, so a progress text revealed by an animation can appear
        // between polls.
        waitUntil(text + ": " + also, () -> {
            elapse();
            return rowShows(activity, listId, text, also);
        });
    }

    /** Whether the view {@code id} is on screen and shows {@code text}. */
    private static boolean shown(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        // Matching is by substring, so an empty text matches any shown view whose texts are not
        // empty.
        return view != null && view.isShown() && texts(view).stream().anyMatch(t -> t.contains(text));
    }

    /** The row of the list {@code listId} that shows {@code text}, scrolled into view, or null. */
    private static View row(Activity activity, int listId, String text) {
        View found = activity.findViewById(listId);
        // Returns null while the list is missing, hidden or has no adapter yet, so callers can
        // poll before the data arrives.
        if (!(found instanceof RecyclerView) || !found.isShown() || ((RecyclerView) found).getAdapter() == null) return null;
        RecyclerView list = (RecyclerView) found;
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // Only attached children can be searched, so each position is scrolled to and laid out
            // by idle before the visible children are scanned. A list of 10 items takes up to 10
            // scroll-and-scan rounds, and the first visible child that matches is returned.
            list.scrollToPosition(position);
            idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (texts(child).stream().anyMatch(t -> t.contains(text))) return child;
            }
        }
        return null;
    }

    /** Whether the row of {@code listId} showing {@code text} also shows {@code also}. */
    private static boolean rowShows(Activity activity, int listId, String text, String also) {
        View row = row(activity, listId, text);
        // Both texts are substring matches within the same row, so the row's label and its extra
        // text, such as "Selected" or a percentage, can sit in different views.
        return row != null && texts(row).stream().anyMatch(t -> t.contains(also));
    }

    private static void tapRow(Activity activity, int listId, String text) {
        View row = row(activity, listId, text);
        // Fails with the searched text as the message when no row shows it.
        assertNotNull(text, row);
        row.performClick();
        idle();
    }
}
