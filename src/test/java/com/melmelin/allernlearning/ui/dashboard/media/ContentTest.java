/*
 * Drives the app's content screens end to end under Robolectric, using the backend and the helpers
 * inherited from AppTest. Most tests sign in and walk the dashboard from subject to chapter with
 * tapText. Each then follows the screen that was started with next and polls with waitUntil until
 * the views or the backend's recorded calls match. Results are read from three places: the views,
 * the backend's lists of tracking ids, content uses and download counts, and the app's own files,
 * course database and shared preferences. Two tests build the note dialog and the YouTube view
 * directly on a bare Activity. post talks to the backend over HTTP as a second device, so server
 * state can be set up before the app acts.
 */
package com.melmelin.allernlearning.ui.dashboard.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmelin.allernlearning.AppTest;
import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.ui.dashboard.pdfview.PdfViewActivity;
import com.melmelin.allernlearning.ui.dashboard.videoview.CuePointVo;
import com.melmelin.allernlearning.ui.dashboard.videoview.IZLPlayerListeners;
import com.melmelin.allernlearning.ui.dashboard.videoview.VNotesDialog;
import com.melmelin.allernlearning.ui.dashboard.videoview.VideoViewActivity;
import com.melmelin.allernlearning.ui.dashboard.videoview.YoutubePlayerActivity;
import com.melmelin.allernlearning.ui.dashboard.videoview.ZLExoPlayerView;
import com.melmelin.allernlearning.ui.dashboard.videoview.ZLYoutubePlayerView;
import com.melmelin.allernlearning.utils.Utility;
import com.google.android.youtube.player.YouTubePlayer;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 10, 11, 13, 14: a chapter's contents opened from their rows (video, saving offline, YouTube, PDF), and the help video. */
public class ContentTest extends AppTest {

    @Test
    public void videoPlaysToTheEndIsRatedAndOpensItsPdf() throws Exception {
        // openMotionChapter leaves the dashboard showing Motion's contents, so the video row can
        // be tapped by its title.
        Activity dashboard = openMotionChapter();
        tapText(dashboard, "Speed and Velocity");
        // The cast fails the test if the row started anything other than the video screen.
        VideoViewActivity video = (VideoViewActivity) next(dashboard);
        assertEquals("Speed and Velocity", text(video, R.id.title));
        // Playback is taken to have started once the loading spinner is GONE, and the later steps
        // rely on the player running.
        waitUntil("the video playing", () -> video.findViewById(R.id.video_loading_progressbar).getVisibility() == View.GONE);
        // the view is reported with the tracking id the content's lookup gave
        int trackingId = video.getIntent().getIntExtra("trackingId", 0);
        // trackingId comes from the intent that started the screen; the lambda captures it and
        // polls until the backend has received that exact id.
        waitUntil("the tracking id sent", () -> backend.trackingCalls().contains(trackingId));
        // the play is saved in the course database, uploaded, and the counts come back
        waitUntil("the play uploaded and the counts shown",
                () -> backend.contentUses().size() == 1 && text(video, R.id.txt_like_count).equals("0"));
        // Each entry in contentUses is a JSON body the app posted; the first one is the view of
        // content 5001.
        JsonObject view = JsonParser.parseString(backend.contentUses().get(0)).getAsJsonObject();
        assertEquals(5001, view.get("contentId").getAsInt());
        String activityId = view.get("userActivityId").getAsString();
        // activityRowSync reads IsSync for the row keyed by the posted userActivityId: "1" means
        // the row was marked after the upload, and null means there is no row.
        waitUntil("the activity row marked uploaded", () -> "1".equals(activityRowSync(activityId)));

        // played to the end on the clock: the rating dialog asks, a like is sent and counted
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        rating.findViewById(R.id.spark_button_like).performClick();
        // idle runs the queued main-thread work, so the dismissal and the rating request are
        // handled before the checks.
        idle();
        assertFalse(rating.isShowing());
        waitUntil("the like counted", () -> text(video, R.id.txt_like_count).equals("1"));
        // lastUse reads the newest posted use, so this checks the request the like produced; a
        // like is sent as rating "5".
        assertEquals("5", lastUse().get("rating").getAsString());
        // the overlay's unlike replaces it
        tap(video, R.id.spark_button_unlike);
        waitUntil("the unlike counted",
                () -> text(video, R.id.txt_like_count).equals("0") && text(video, R.id.txt_unlike_count).equals("1"));
        // The unlike is sent as rating "0", and the counts move from one like to none and from no
        // unlikes to one.
        assertEquals("0", lastUse().get("rating").getAsString());

        // the attached PDF opens in the reader
        tap(video, R.id.pdf_container);
        Activity reader = next(video);
        assertTrue(reader instanceof PdfViewActivity);
        // The notes are expected to open on the first of three pages.
        waitUntil("the notes' first page", () -> shows(reader, "Page 1 of 3"));
        assertTrue(shows(reader, "Speed and Velocity"));

        // closing returns the resume point the code sets
        tap(video, R.id.tv_close);
        // The close tap finishes the screen with RESULT_OK and a resumePosition extra; the extra's
        // value is not checked.
        assertTrue(video.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(video).getResultCode());
        assertTrue(shadowOf(video).getResultIntent().hasExtra("resumePosition"));
    }

    @Test
    public void videoIsSavedOfflineFromThePlayer() throws Exception {
        VideoViewActivity video = openSpeedAndVelocity();
        tap(video, R.id.txtDownloadIcon);
        // the server allowed it (appAction 1): the user confirms
        waitUntil("the save confirmation", () -> dialogShows("Save offline"));
        tapDialog("Yes");
        // The label turning to "Saved" marks the end of the save, so the file checks below run
        // only after every download has finished.
        waitUntil("the video saved", () -> text(video, R.id.txtDownload).equals("Saved"));
        // the playlists, the key and the segments are in the app's files, and the server counts it (appAction 4)
        File saved = new File(video.getExternalFilesDir(null), "C101/5001");
        assertTrue(new File(saved, "manifest(format=m3u8-aapl,encryption=cbc)").isFile());
        // Each quality variant holds its own playlist, key and segments, and its playlist must
        // name the key by its local file name for offline playback.
        for (String variant : new String[]{"q400", "q800", "q1600"}) {
            assertTrue(variant, new File(saved, variant + "/index.m3u8").isFile());
            assertTrue(variant, new File(saved, variant + "/5001.key").isFile());
            assertTrue(variant, Files.readString(new File(saved, variant + "/index.m3u8").toPath()).contains("URI=\"5001.key\""));
            assertTrue(variant, new File(saved, variant + "/seg2.ts").isFile());
        }
        // The count is looked up by the device id stored at sign-in, so saves recorded for other
        // devices do not count here.
        waitUntil("the save counted for this device", () -> backend.downloadCount(deviceId()) == 1);
        // The download icon is disabled after a save, so the same video cannot be saved twice from
        // this screen.
        assertFalse(video.findViewById(R.id.txtDownloadIcon).isEnabled());
    }

    @Test
    public void keyTheServerDoesNotGiveIsNotTakenAsDownloaded() {
        // the stand-in gives every saved video's key, so the key download is called as the save calls it
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        // The call uses the same URL shape, key file name and target folder pattern as a save,
        // here for content 1, and the test expects downloadBinary's "fail" result.
        assertEquals("fail", Utility.Companion.downloadBinary(
                backend.url() + "Content/GetContentKey?CourseId=C101&ContentId=1", "1.key", dir + "/C101/1/"));
    }

    @Test
    public void serverRefusesASaveBeyondTheLimit() throws Exception {
        // the same user has already saved the most videos allowed, on a tablet
        String token = JsonParser.parseString(post("AuthenticateUser", null, null)).getAsJsonObject().get("token").getAsString();
        // Three saves recorded for device TABLET bring the user to the limit that the refusal text
        // states.
        for (int content : new int[]{5004, 5005, 5007}) {
            post("User/ContentDownload", token, "{\"appAction\":4,\"deviceId\":\"TABLET\",\"contentId\":\"" + content + "\"}");
        }
        VideoViewActivity video = openSpeedAndVelocity();
        tap(video, R.id.txtDownloadIcon);
        waitUntil("the refusal", () -> dialogShows("You have saved 3 videos, the most allowed."));
        tapDialog("OK");
        // After the refusal the label still offers the save, nothing is written under C101/5001,
        // and this device's count stays 0.
        assertEquals("Save offline", text(video, R.id.txtDownload));
        assertFalse(new File(video.getExternalFilesDir(null), "C101/5001").exists());
        assertEquals(0, backend.downloadCount(deviceId()));
    }

    @Test
    public void youtubeContentPlaysItsVideo() throws Exception {
        Activity dashboard = openMotionChapter();
        tapText(dashboard, "Motion in Daily Life");
        Activity youtube = next(dashboard);
        assertTrue(youtube instanceof YoutubePlayerActivity);
        assertTrue(shows(youtube, "Motion in Daily Life"));
        // playingVideo returns the id only while the player is playing, so this waits for actual
        // playback of the row's video.
        waitUntil("the video playing", () -> "M0t1onDaily".equals(playingVideo(youtube)));
        // no_video_avl stays GONE when the content has a video to play.
        assertEquals(View.GONE, youtube.findViewById(R.id.no_video_avl).getVisibility());
    }

    @Test
    public void helpTabPlaysTheConfiguredVideo() throws Exception {
        Activity dashboard = signInToDashboard();
        // The help tab is tapped only after the bottom tabs have become visible.
        waitUntil("the tabs", () -> dashboard.findViewById(R.id.bottom_navigation_view).getVisibility() == View.VISIBLE);
        tap(dashboard, R.id.nav_help);
        Activity youtube = next(dashboard);
        assertTrue(youtube instanceof YoutubePlayerActivity);
        waitUntil("the help video playing", () -> "hLp7Vd0Guid".equals(playingVideo(youtube)));
    }

    @Test
    public void pdfContentOpensPagesAndZooms() throws Exception {
        Activity dashboard = openMotionChapter();
        tapText(dashboard, "Motion Worksheet");
        Activity reader = next(dashboard);
        assertTrue(reader instanceof PdfViewActivity);
        assertTrue(shows(reader, "Motion Worksheet"));
        waitUntil("the first page", () -> shows(reader, "Page 1 of 3"));
        // On the first page the previous button is disabled, and moving to page 2 enables it.
        assertFalse(reader.findViewById(R.id.btn_previous).isEnabled());
        tap(reader, R.id.btn_next);
        waitUntil("the second page", () -> shows(reader, "Page 2 of 3") && reader.findViewById(R.id.btn_previous).isEnabled());
        // pageWidth measures the rendered page bitmap, so zooming in must produce a wider bitmap
        // than this one.
        int width = pageWidth(reader);
        tap(reader, R.id.btn_zoom_in);
        waitUntil("the page zoomed in", () -> pageWidth(reader) > width);
        // Zooming keeps the reader on the same page.
        assertTrue(shows(reader, "Page 2 of 3"));
    }

    @Test
    public void playerViewReleasesAndLetsGoOfItsPlayers() throws Exception {
        VideoViewActivity video = openSpeedAndVelocity();
        ZLExoPlayerView view = video.findViewById(R.id.videoviewsoln);
        // The first player is kept so its position can be read after the view is initialised
        // again.
        SimpleExoPlayer first = view.getPlayer();
        // a second video in the same view: the first player stops where it is
        view.initializePlayer(new Uri[]{Uri.parse(video.getIntent().getStringExtra("path"))}, "", false, 0,
                new DefaultDataSourceFactory(video, null, new DefaultHttpDataSourceFactory("test", null)), new DefaultBandwidthMeter(), true);
        long at = first.getCurrentPosition();
        // Two seconds of fake main-looper time pass, and an unchanged position shows the first
        // player has stopped advancing.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(at, first.getCurrentPosition());
        // once released, a tap on play no longer acts on the released player
        SimpleExoPlayer second = view.getPlayer();
        view.releasePlayer();
        tap(video, R.id.play_container);
        assertTrue(second.getPlayWhenReady());
    }

    @Test
    public void videoNoteIsSavedWithItsTrimmedText() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The note dialog is built on a bare Activity that Robolectric has set up, outside the
        // video screen.
        VNotesDialog dialog = new VNotesDialog(host, 0);
        CuePointVo note = new CuePointVo();
        ArrayList<CuePointVo> notes = new ArrayList<>();
        boolean[] changed = new boolean[1];
        // The callback's isChanged flag is stored in a one-element array, because a lambda cannot
        // assign a local variable that is not effectively final.
        dialog.setData(note, notes, new ArrayList<>(), (list, track, vo, isChanged, mode) -> changed[0] = isChanged);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.vnote)).setText("  Speed is distance over time ");
        dialog.findViewById(R.id.add_VNote).performClick();
        assertTrue(changed[0]);
        // Leading and trailing spaces are trimmed, so "  Speed is distance over time " is stored
        // as "Speed is distance over time".
        assertEquals("Speed is distance over time", note.getNoteText());
        // The saved note is added to the list given to setData, and the dialog closes.
        assertTrue(notes.contains(note));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void youtubeViewResumesWherePausedAndStopsRefreshingOnRelease() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZLYoutubePlayerView view = new ZLYoutubePlayerView(host, Robolectric.buildAttributeSet().build());
        // A dynamic proxy implements IZLPlayerListeners by returning null from every call, so the
        // view's callbacks reach no real listener.
        view.setListener((IZLPlayerListeners) Proxy.newProxyInstance(IZLPlayerListeners.class.getClassLoader(),
                new Class<?>[]{IZLPlayerListeners.class}, (proxy, method, args) -> null));
        // The resume position of 5000 ms is set before setProperties loads the video id.
        view.setMResumePosition(5000);
        view.setProperties("M0t1onDaily");
        idle();
        View play = view.findViewById(R.id.youtube_play_icon);
        // Play, seek to 20000 ms, pause and play again; the player must stay at 20000 ms rather
        // than jump back to the 5000 ms resume position.
        play.performClick();
        view.getPlayer().seekToMillis(20000); // played on to 20 s
        play.performClick();
        play.performClick();
        idle();
        assertEquals(20000, view.getPlayer().getCurrentTimeMillis());
        // released while playing: the time left is no longer refreshed from the released player
        TextView left = view.findViewById(R.id.youtube_total_duration);
        view.releasePlayer();
        // The text is cleared after the release, so any refresh still running during the next
        // second of fake time would overwrite it.
        left.setText("");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("", left.getText().toString());
    }

    /** From sign-in through the subject Physics to the chapter Motion's contents. */
    private Activity openMotionChapter() throws Exception {
        // Each tap below is followed by a wait for the next list, because the lists load while the
        // main looper runs.
        Activity dashboard = signInToDashboard();
        tapText(dashboard, "Physics");
        waitUntil("the chapters", () -> shows(dashboard, "Motion"));
        tapText(dashboard, "Motion");
        waitUntil("the contents", () -> shows(dashboard, "Speed and Velocity"));
        return dashboard;
    }

    /**
     * Follows the first test's path up to playback, for tests that start from a video already
     * playing.
     */
    private VideoViewActivity openSpeedAndVelocity() throws Exception {
        Activity dashboard = openMotionChapter();
        tapText(dashboard, "Speed and Velocity");
        VideoViewActivity video = (VideoViewActivity) next(dashboard);
        waitUntil("the video playing", () -> video.findViewById(R.id.video_loading_progressbar).getVisibility() == View.GONE);
        return video;
    }

    /** Taps the row (the nearest clickable view) that shows exactly this text. */
    private static void tapText(Activity activity, String text) {
        // find searches the window's views for a shown TextView whose whole text equals the
        // argument; a partial match does not count.
        View view = find(activity.getWindow().getDecorView(),
                v -> v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().equals(text));
        // Walks up the parents to the first view with a click listener, so that tapping a label
        // inside a row reaches the row's handler; the walk ends at null when a parent is not a
        // View.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertTrue(text, view != null);
        view.performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private JsonObject lastUse() {
        List<String> uses = backend.contentUses();
        // The newest use is the last entry; with no recorded uses, get is called with -1 and
        // throws.
        return JsonParser.parseString(uses.get(uses.size() - 1)).getAsJsonObject();
    }

    /** IsSync of the activity row in the course database, or null when there is no such row. */
    private static String activityRowSync(String activityId) {
        // The course database is named after the course id, C101.db, in the app's database folder.
        File db = RuntimeEnvironment.getApplication().getDatabasePath("C101.db");
        // The database and the cursor are opened read-only and closed by try-with-resources, and
        // the id is bound as a query argument.
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = d.rawQuery("SELECT IsSync FROM UserActivity WHERE UserActivityId = ?", new String[]{activityId})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** The device id the app was given at sign-in. */
    private static String deviceId() {
        // Returns "" when sign-in stored no id.
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.melmelin.allernlearning.APP_PREFERENCES", Context.MODE_PRIVATE)
                .getString("com.melmelin.allernlearning.APP_DEVICE_UNIQUE_ID", "");
    }

    /** The video the YouTube player stand-in is playing, or null. */
    private static String playingVideo(Activity youtube) {
        try {
            // youTubePlayer is a private field of the activity, read by reflection; a missing
            // field surfaces as an AssertionError.
            Field field = YoutubePlayerActivity.class.getDeclaredField("youTubePlayer");
            field.setAccessible(true);
            YouTubePlayer player = (YouTubePlayer) field.get(youtube);
            if (player == null || !player.isPlaying()) return null;
            Field id = YouTubePlayer.class.getDeclaredField("videoId");
            id.setAccessible(true);
            return (String) id.get(player);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int pageWidth(Activity reader) {
        BitmapDrawable page = (BitmapDrawable) ((ImageView) reader.findViewById(R.id.iv_page)).getDrawable();
        // A reader with no page drawn gives 0.
        return page == null ? 0 : page.getBitmap().getWidth();
    }

    /** A call to the backend as the signed-in user's other device makes it. */
    private String post(String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // Basic auth is the Base64 of MOBILE:PASSWORD in UTF-8, and the DeviceId header TABLET
        // keeps these calls apart from the app's own device.
        c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString((MOBILE + ":" + PASSWORD).getBytes(StandardCharsets.UTF_8)));
        c.setRequestProperty("DeviceId", "TABLET");
        c.setRequestProperty("Content-Type", "application/json");
        // The token header is set only when one is given, so the first call, to AuthenticateUser,
        // sends none.
        if (token != null) c.setRequestProperty("token", token);
        try (OutputStream out = c.getOutputStream()) {
            // With a null body the stream is still opened and closed, so the POST goes out with an
            // empty body.
            if (body != null) out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection's getInputStream throws for error status codes, which fails the test.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
