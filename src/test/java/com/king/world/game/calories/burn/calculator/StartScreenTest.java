/*
 * Runs the start screen against FeedServer on a local port. FeedServer serves a JSON list that
 * each test writes into a temporary folder, with icon files copied beside it. launchWithFeed
 * points AppHelper's two feed addresses at that server before building MainActivity, so the
 * activity's fetches reach it. The tests then poll the main looper until the grid, the header task
 * or the header icon settle, and check what was requested, what was shown and what was published
 * to TapToStartActivity.AdData. tearDown stops the server and the image loader, and a test that
 * launches several times also calls it between launches.
 */
package com.king.world.game.calories.burn.calculator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.king.world.game.exit.AppHelper;
import com.king.world.game.exit.ExitActivity;
import com.king.world.game.exit.TapToStartActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import feedstub.FeedServer;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start screen with the feed stand-in (stubs/feed) answering from lists given here: the grid,
 * its store dialog, the header app and the exit screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreenTest {

    /**
     * The app's own package, listed first in the feed so the tests can check that it is left out
     * of the grid and out of the published list.
     */
    static final String OWN = "com.king.world.game.calories.burn.calculator";
    /**
     * Four entries: the app itself, Green, and two Blue entries that share a name and an icon but
     * not a package. URL is replaced with the server's address at launch.
     */
    static final String LIST = "{\"data\":["
            + "{\"app_name\":\"Self\",\"package_name\":\"" + OWN + "\",\"app_icon\":\"URL/icon_red.png\"},"
            + "{\"app_name\":\"Green\",\"package_name\":\"app.green\",\"app_icon\":\"URL/icon_green.png\"},"
            + "{\"app_name\":\"Blue\",\"package_name\":\"app.blue\",\"app_icon\":\"URL/icon_blue.png\"},"
            + "{\"app_name\":\"Blue\",\"package_name\":\"app.blue.two\",\"app_icon\":\"URL/icon_blue.png\"}]}";

    /**
     * Holds each launch's list and icons; JUnit deletes the folder after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set by launchWithFeed, and tearDown stops it without checking, so every test must launch
     * before tearDown runs.
     */
    HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
    }

    /**
     * The list is written only after the server has started, because the icon URLs need the port
     * it actually got. Clearing FeedServer.posts means a test sees only the POSTs from its own
     * launch.
     */
    MainActivity launchWithFeed(String json) throws Exception {
        File dir = folder.newFolder();
        File list = new File(dir, "apps.json");
        for (String icon : new String[] {"icon_red.png", "icon_green.png", "icon_blue.png"}) {
            Files.copy(new File("stubs/feed", icon).toPath(), new File(dir, icon).toPath());
        }
        server = FeedServer.start(list, 0);
        String url = "http://localhost:" + server.getAddress().getPort();
        Files.write(list.toPath(), json.replace("URL", url).getBytes("UTF-8"));
        AppHelper.home_static_url = url + "/home_static";
        AppHelper.market_app_url = url + "/market_app";
        FeedServer.posts.clear();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Alternates 20 ms sleeps, which let fetches on other threads progress, with draining the main
     * looper so their results are delivered; it fails after 10 seconds.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    /**
     * An AsyncTask reports FINISHED only after its result has been handed to the main thread, so
     * this waits for the header outcome itself.
     */
    static void waitForHeaderFetch(MainActivity activity) throws InterruptedException {
        waitFor(() -> activity.get_market_app_task != null
                && activity.get_market_app_task.getStatus() == AsyncTask.Status.FINISHED);
    }

    /**
     * Collects the names of the grid's laid-out rows as a set, so neither order nor repeats
     * matter.
     */
    static Set<String> gridNames(MainActivity activity) {
        Set<String> names = new HashSet<String>();
        for (int i = 0; i < activity.gridView.getChildCount(); i++) {
            names.add(((TextView) activity.gridView.getChildAt(i).findViewById(R.id.appname)).getText().toString());
        }
        return names;
    }

    @Test
    public void gridShowsTwoDistinctOtherAppsAndPublishesThem() throws Exception {
        MainActivity activity = launchWithFeed(LIST);
        waitFor(() -> activity.gridView != null && activity.gridView.getChildCount() == 2);

        // There is exactly one POST, and its form field carries the app's own package.
        assertEquals("[packagename=" + OWN + "]", FeedServer.posts.toString());
        assertFalse(gridNames(activity).contains("Self"));
        // The two cells must hold different items, not one entry shown twice.
        assertNotSame(activity.gridView.getItemAtPosition(0), activity.gridView.getItemAtPosition(1));
        // All three other entries are published, both Blue ones included, even though the grid
        // shows only two.
        assertEquals(3, TapToStartActivity.AdData.getArrAdData().size());
        for (TapToStartActivity.AdData adData : TapToStartActivity.AdData.getArrAdData()) {
            assertFalse(OWN.equals(adData.getPackage_name()));
        }
    }

    @Test
    public void gridTapAsksBeforeOpeningTheStore() throws Exception {
        // Every other entry is now named Green, so the dialog text is the same whichever entry a
        // cell holds.
        MainActivity activity = launchWithFeed(LIST.replace("Blue", "Green"));
        waitFor(() -> activity.gridView != null && activity.gridView.getChildCount() == 2);

        activity.gridView.performItemClick(activity.gridView.getChildAt(0), 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to open Green in Play Store?",
                ((TextView) dialog.findViewById(R.id.dialog_clear_txt_message)).getText().toString());
        dialog.findViewById(R.id.dialog_clear_btn_no).performClick();
        assertFalse(dialog.isShowing());
        // Answering no closes the dialog without opening anything.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        activity.gridView.performItemClick(activity.gridView.getChildAt(1), 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_clear_btn_yes).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Yes opens a market: link, unlike the header's https store link, and the package may be
        // any of the three other entries.
        assertTrue(store.getDataString().matches("market://details\\?id=app\\.(green|blue|blue\\.two)"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void headerShowsAnOtherAppsIconAndOpensItsStorePage() throws Exception {
        MainActivity activity = launchWithFeed(LIST);
        // Waits until the header is visible and shows a decoded bitmap of the expected width.
        waitFor(() -> activity.img_top_app.getVisibility() == View.VISIBLE
                && activity.img_top_app.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) activity.img_top_app.getDrawable()).getBitmap().getWidth() == 64);

        activity.rel_topapp.performClick();
        String link = shadowOf(activity).getNextStartedActivity().getDataString();
        assertTrue(link, link.matches("https://play\\.google\\.com/store/apps/details\\?id=app\\.(green|blue|blue\\.two)"));
        // The icon is the chosen app's: green for app.green, blue for the others.
        int colour = ((BitmapDrawable) activity.img_top_app.getDrawable()).getBitmap().getPixel(1, 1);
        // The pixel at (1, 1) tells the icons apart, so the header's icon must belong to the app
        // that its link opens.
        assertEquals(link.endsWith("green"), Color.green(colour) > Color.blue(colour));
    }

    @Test
    public void headerStaysHiddenForAnEmptyIconAnEmptyListOrNoList() throws Exception {
        // An entry with an empty icon keeps the header hidden, while the grid area stays visible.
        MainActivity activity = launchWithFeed(
                "{\"data\":[{\"app_name\":\"Green\",\"package_name\":\"app.green\",\"app_icon\":\"\"}]}");
        waitForHeaderFetch(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.staticlink_lay).getVisibility());
        assertEquals(View.GONE, activity.rel_topapp.getVisibility());
        // Each launch starts its own server and replaces the field, so the previous server is
        // stopped first.
        tearDown();

        // Both an empty data array and a body that is not JSON hide the grid area as well as the
        // header.
        for (String answer : new String[] {"{\"data\":[]}", "no list"}) {
            MainActivity other = launchWithFeed(answer);
            waitForHeaderFetch(other);
            assertEquals(View.GONE, other.findViewById(R.id.staticlink_lay).getVisibility());
            assertEquals(View.GONE, other.rel_topapp.getVisibility());
            tearDown();
        }
    }

    @Test
    public void offlineFetchesNothing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Setting this before launch makes RatingClass.isOnline false when the start screen comes
        // up.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = launchWithFeed(LIST);
        // A fixed half-second wait is used because there is no task to poll: offline, the header
        // task is never created.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();

        assertTrue(FeedServer.posts.isEmpty());
        assertEquals(null, activity.get_market_app_task);
        assertEquals(View.GONE, activity.findViewById(R.id.staticlink_lay).getVisibility());
        assertEquals(View.GONE, activity.img_top_app.getVisibility());
    }

    @Test
    public void backOpensTheExitScreenThatListsThePublishedApps() throws Exception {
        // The names become Green, so the third exit row's name is known, while its package,
        // app.blue.two, still tells the entries apart.
        MainActivity main = launchWithFeed(LIST.replace("Blue", "Green"));
        waitFor(() -> main.gridView != null && main.gridView.getChildCount() == 2);

        // Back on the start screen is expected to finish it and start ExitActivity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), intent.getComponent().getClassName());
        Activity exit = Robolectric.buildActivity(ExitActivity.class, intent).setup().get();

        ListView apps = (ListView) exit.findViewById(com.king.world.game.exit.R.id.exit_list_apps);
        // The exit list has one row per published AdData in list order, so row 2 is the entry that
        // was the second Blue.
        assertEquals(3, apps.getCount());
        assertEquals("Green", apps.getItemAtPosition(2));
        apps.performItemClick(apps.getChildAt(2), 2, 2);
        // The row's package is trimmed and appended to AppHelper.rate_url.
        assertEquals(AppHelper.rate_url + "app.blue.two", shadowOf(exit).getNextStartedActivity().getDataString());

        // No relaunches the app through its launch intent, which resolves to MainActivity, and
        // then finishes.
        exit.findViewById(com.king.world.game.exit.R.id.exit_btn_no).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());

        // A fresh exit screen is built because the first one has finished; Yes only finishes and
        // starts nothing.
        Activity other = Robolectric.buildActivity(ExitActivity.class, intent).setup().get();
        other.findViewById(com.king.world.game.exit.R.id.exit_btn_yes).performClick();
        assertTrue(other.isFinishing());
        assertEquals(null, shadowOf(other).getNextStartedActivity());
    }
}
