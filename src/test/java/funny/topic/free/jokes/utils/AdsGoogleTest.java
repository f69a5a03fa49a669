/*
 * Exercises AdsGoogle under Robolectric against the com.google.android.gms.ads classes here, whose
 * loadAd posts its result to the main looper instead of answering at once. Each test therefore
 * idles the main looper before it checks captured logs, printed output or the handler's queue. The
 * one test that changes the static ID_BANNER and System.out puts both back in a finally block.
 */
package funny.topic.free.jokes.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsGoogleTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Matches the whole message exactly against every entry captured under that tag, not a
     * substring.
     */
    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void bannerLoads() {
        assertNotNull(AdsGoogle.setAds(activity));
        // Runs the tasks posted to the main looper, which is where load results arrive; checked
        // before this, the log would still be missing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("test", "loaded"));
    }

    @Test
    public void bannerWithoutIdFails() {
        String id = AdsGoogle.ID_BANNER;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            // An empty id makes AdRequest.answer call onAdFailedToLoad with
            // ERROR_CODE_INVALID_REQUEST (1) instead of onAdLoaded.
            AdsGoogle.ID_BANNER = "";
            System.setOut(new PrintStream(printed, true));
            AdsGoogle.setAds(activity);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restoring these in finally keeps later tests from seeing the empty id or a
            // redirected System.out, even if setAds throws.
            System.setOut(out);
            AdsGoogle.ID_BANNER = id;
        }
        assertEquals("FAILED TO LOAD:Invalid request", printed.toString().trim());
    }

    @Test
    public void timerShowsInterstitial() {
        AdsGoogle ads = new AdsGoogle();
        ads.ShowItertitial(activity);
        // The cap of 100 ticks means a timer that never queues message 0 fails the assertions
        // instead of looping forever. The loop stops as soon as the message is queued.
        for (int i = 0; i < 100 && !ads.handler.hasMessages(0); i++) ads.new mTimer().run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("hola", "cargado"));
        assertTrue(logged("InterstitialAd", "shown " + AdsGoogle.ID_INTERSITIAL));
    }

    @Test
    public void closedScreenGetsNoInterstitial() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        AdsGoogle ads = new AdsGoogle();
        ads.ShowItertitial(screen.get());
        screen.destroy();
        // This gives the timer the same 100 ticks as the previous test. With the activity
        // destroyed, message 0 must still never be queued.
        for (int i = 0; i < 100; i++) ads.new mTimer().run();
        assertFalse(ads.handler.hasMessages(0));
    }
}
