/*
 * Drives the calorie screens under Robolectric in order: the start button opens the data screen,
 * its five spinners feed the scanner, and a held finger opens the result. Each hop reads the
 * intent the previous activity started and builds the next activity from that intent, so the name
 * and the choices travel only through those intents. Every test begins with no active network and
 * ends by destroying the shared image loader if a test set it up; the result's home and share
 * buttons and two public helpers are checked on their own.
 */
package com.king.world.game.calories.burn.calculator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * From the start screen (offline) through the choices and the scan to the result, its home and
 * share buttons, and the public helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    /**
     * Runs before every test: a null active network makes RatingClass.isOnline false, because that
     * method needs non-null info that is also connected.
     */
    @Before
    public void offline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * ImageLoader.getInstance() is one instance for the whole JVM, so a loader that a test set up
     * is destroyed here and the next test starts with an uninitialised one.
     */
    @After
    public void tearDown() {
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
    }

    /**
     * Takes the intent the activity started most recently and fails unless it names the expected
     * class. It then builds that class from the same intent through create, start and resume, so
     * extras reach the new screen as they would on a device. The intent is consumed, so a second
     * call sees the next intent or null.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sends one touch event at (0, 0) with the given action; down and up go in separate calls so
     * that looper time can pass between them.
     */
    static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void nameAndChoicesReachTheResultThroughAFullScan() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(MainActivity.roboto_font_type);
        assertTrue(main.findViewById(R.id.main_adView) instanceof AdView);
        ((EditText) main.findViewById(R.id.edt_txt_age)).setText("Alice");
        // The click is expected to open the data screen and carry along the name typed into
        // edt_txt_age.
        main.findViewById(R.id.s_power_cal).performClick();
        Activity_Get_Data data = next(main, Activity_Get_Data.class);

        // These are parallel arrays: for each spinner, its row count, the position to select and
        // the text expected there. For example, the gender spinner has 2 rows and position 1 reads
        // Female.
        int[] spinners = {R.id.spinner_gender, R.id.spinner_body_type, R.id.spinner_select_position,
                R.id.spinner_select_style, R.id.spinner_timing};
        int[] counts = {2, 4, 6, 4, 5};
        int[] choices = {1, 2, 4, 3, 4};
        String[] chosen = {"Female", "Curves in all the right places", "Standing", "Fast and Furious",
                "Over half an hour"};
        for (int i = 0; i < spinners.length; i++) {
            Spinner spinner = (Spinner) data.findViewById(spinners[i]);
            assertEquals(counts[i], spinner.getCount());
            // getView gets a null convertView, so the adapter inflates a fresh row rather than
            // reusing one.
            assertEquals(chosen[i], ((TextView) spinner.getAdapter().getView(choices[i], null, spinner))
                    .getText().toString());
            spinner.setSelection(choices[i]);
        }
        // Spinner selection callbacks arrive as posted messages, so the looper is drained before
        // the calculate click reads the choices.
        shadowOf(getMainLooper()).idle();
        data.findViewById(R.id.r_calculate_btn).performClick();
        Activity_s_power_scanner scanner = next(data, Activity_s_power_scanner.class);

        // A five-second hold is expected to finish the scanner and start the next screen with
        // CLEAR_TOP. The intent is only peeked here, so next can still take it below.
        touch(scanner.btn_finger, MotionEvent.ACTION_DOWN);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(scanner.isFinishing());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP,
                shadowOf(scanner).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A release after the scan has completed must leave the prompt at Scanning.... and must
        // not switch it to the denied message.
        touch(scanner.btn_finger, MotionEvent.ACTION_UP);
        assertEquals("Scanning....", text(scanner, R.id.textView1));
        Activity_Calculator_Result result = next(scanner, Activity_Calculator_Result.class);

        assertEquals("Name Alice", text(result, R.id.txt_starting));
        // Female 10 + Curves 20.26 + Standing 22.56 + Fast and Furious 19.56 + Over half an hour 45.89
        assertEquals("You burn 118.27 calories during sexual intercourse.", text(result, R.id.txt_current));
    }

    @Test
    public void earlyReleaseIsDeniedAndThePromptComesBack() {
        // ShadowMediaPlayer needs media info for each source it is given; this gives every source
        // a 300 ms length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        Activity_s_power_scanner scanner = Robolectric.buildActivity(Activity_s_power_scanner.class)
                .setup().get();
        TextView prompt = (TextView) scanner.findViewById(R.id.textView1);

        // Releasing two seconds into the hold is too early, so the prompt turns red and the denied
        // player starts.
        touch(scanner.btn_finger, MotionEvent.ACTION_DOWN);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        touch(scanner.btn_finger, MotionEvent.ACTION_UP);
        assertEquals("Access isDenied", prompt.getText().toString());
        assertEquals(Color.RED, prompt.getCurrentTextColor());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(scanner.accessdenied).getState());

        // One more second brings back the white prompt. The next five seconds show that nothing
        // completes on its own: no screen is started and the scanner stays open.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Place your finger to start scan", prompt.getText().toString());
        assertEquals(Color.WHITE, prompt.getCurrentTextColor());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(scanner).getNextStartedActivity());
        assertFalse(scanner.isFinishing());

        // Released in the last second, after the last tick.
        touch(scanner.btn_finger, MotionEvent.ACTION_DOWN);
        // 4500 ms is past four whole seconds but short of the five that completed the scan in the
        // first test, so this release probes the boundary.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4500));
        touch(scanner.btn_finger, MotionEvent.ACTION_UP);
        assertEquals("Access isDenied", prompt.getText().toString());
    }

    @Test
    public void homeReopensTheStartScreen() {
        Activity_Calculator_Result result = Robolectric.buildActivity(Activity_Calculator_Result.class)
                .setup().get();
        result.findViewById(R.id.home_img).performClick();

        Intent home = shadowOf(result).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags are compared whole, so any extra flag on the home intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        assertTrue(result.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareSavesTheResultAsAJpegAndOffersIt() throws Exception {
        Activity_Calculator_Result result = Robolectric.buildActivity(Activity_Calculator_Result.class)
                .setup().get();
        result.findViewById(R.id.share_img).performClick();

        // The share is expected to save under external storage at .King/share_image.jpg.
        File file = new File(Environment.getExternalStorageDirectory(), ".King/share_image.jpg");
        byte[] jpeg = Files.readAllBytes(file.toPath());
        // FF D8 is the JPEG start-of-image marker, so the format is checked without decoding the
        // image.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        // The media scanner request is expected to be the first broadcast of this test, and it
        // must name the saved file.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(file), scan.getData());

        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream must be a content URI rather than the file URI, with read permission
        // granted to the receiver, and its bytes must equal the saved file.
        assertEquals("content", stream.getScheme());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try (InputStream in = result.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(jpeg, in.readAllBytes());
        }

        // A save that fails shares nothing, not the earlier image.
        assertTrue(file.delete() && file.getParentFile().delete() && file.getParentFile().createNewFile());
        // With the .King folder replaced by a plain file of the same name, there is no directory
        // for the image, so this second save cannot succeed.
        result.findViewById(R.id.share_img).performClick();
        assertNull(shadowOf(result).getNextStartedActivity());
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpersCheckNumbersAndTintPressedButtons() {
        assertTrue(Activity_Get_Data.isNumeric("-3.5"));
        assertTrue(Activity_Get_Data.isNumeric("12"));
        // The decimal point needs digits on both sides: .5, 3. and the empty string are rejected,
        // while a leading minus is accepted.
        for (String notNumber : new String[] {".5", "3.", ""}) {
            assertFalse(notNumber, Activity_Get_Data.isNumeric(notNumber));
        }

        View start = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.s_power_cal);
        View calculate = Robolectric.buildActivity(Activity_Get_Data.class).setup().get()
                .findViewById(R.id.r_calculate_btn);
        // On both screens, pressing the button must set a colour filter on its background and
        // releasing it must clear the filter.
        for (View button : new View[] {start, calculate}) {
            touch(button, MotionEvent.ACTION_DOWN);
            assertNotNull(button.getBackground().getColorFilter());
            touch(button, MotionEvent.ACTION_UP);
            assertNull(button.getBackground().getColorFilter());
        }
    }
}
