/*
 * Launches whichever activity the manifest names as the launcher, then advances the main looper's
 * virtual clock in two steps and prints each activity the launched one started. The first 600 ms
 * step lets the splash's ad load answer, since the load is posted to the main looper; the second,
 * 10 s step lets the delayed showing of the ad and the start of the next screen run.
 */
package bueno.android.paint.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import bueno.android.paint.my.gallery.SpashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would, under Robolectric, and prints the screens that open:
 * mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
        // and the next line would then throw.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is loaded by name from the intent, so the run follows whatever activity the
        // manifest names.
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + screen.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        if (screen instanceof SpashActivity && ((SpashActivity) screen).interstitialAd != null) {
            System.out.println("Interstitial ad loaded; it is shown and closed");
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Each getNextStartedActivity call removes one recorded intent and gives null once none
        // remain, so every start is printed once, in order.
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            // A class inside the app's package has a short name with a leading dot, e.g.
            // ".MainActivity", which is cut to "MainActivity".
            System.out.println(screen.getClass().getSimpleName() + " opened "
                    + next.getComponent().getShortClassName().replaceFirst("^\\.", ""));
        }
    }
}
