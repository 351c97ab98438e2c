/*
 * Drives SpashActivity under Robolectric with a paused main looper, advancing virtual time step by
 * step to check when the interstitial ad is held, shown and dropped and when MainActivity starts.
 * The InterstitialAd used here answers a load on a later looper pass and closes a shown ad at
 * once, so each step lands at a fixed virtual time. The three tests cover the online path, an ad
 * that fails to show, and no network.
 */
package bueno.android.paint.my.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import bueno.android.paint.my.MainActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpashActivityTest {

    @Test
    public void onlineShowsTheAdThenOpensMainOnce() {
        // setupActivity runs create, start and resume; nothing has started yet, so the splash
        // waits for the ad instead of leaving at once.
        SpashActivity splash = Robolectric.setupActivity(SpashActivity.class);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // 600 ms lets the posted load answer and the splash keep the ad, but is too early for the
        // ad to be shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNotNull(splash.interstitialAd);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // At 1100 ms in total the ad has shown and closed, so the splash has dropped its
        // reference, started MainActivity and finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(splash.interstitialAd);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Ten more seconds prove that no later pass starts MainActivity a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void adThatFailsToShowStillOpensMain() throws Exception {
        SpashActivity splash = Robolectric.setupActivity(SpashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The ad's private callback field holds the FullScreenContentCallback the splash
        // registered, so the replacement ad below can report to it.
        Field field = InterstitialAd.class.getDeclaredField("callback");
        field.setAccessible(true);
        final FullScreenContentCallback splashCallback =
                (FullScreenContentCallback) field.get(splash.interstitialAd);
        // The replacement reports a show failure instead of showing; the splash must still drop
        // the ad and open MainActivity.
        splash.interstitialAd = new InterstitialAd() {
            @Override
            public void show(Activity activity) {
                splashCallback.onAdFailedToShowFullScreenContent(new AdError());
            }
        };

        // Same 500 ms step as the online test, so the failure arrives where the show would have.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(splash.interstitialAd);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineOpensMainAtOnceWithoutAnAd() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, MainActivity is already started when setup returns, without
        // advancing the looper.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        SpashActivity splash = Robolectric.setupActivity(SpashActivity.class);

        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Ten more seconds confirm that no ad was ever held and that nothing else started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(splash.interstitialAd);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
