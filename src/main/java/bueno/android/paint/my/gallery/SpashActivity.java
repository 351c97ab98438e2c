/*
 * Shows a splash screen, then opens MainActivity, sometimes after one interstitial ad. With a
 * connection, onCreate schedules loadAd after 500 ms, and on success loadAd passes the ad to
 * showAd, which shows it another 500 ms later. Without a connection, onCreate opens the main
 * screen at once. Each path that leaves the splash sets navigationDone to 1 so the 8-second
 * fallback does not start MainActivity a second time, and every exit calls startActivity with
 * mainIntent and then finish.
 */
package bueno.android.paint.my.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import bueno.android.paint.my.MainActivity;
import bueno.android.paint.my.R;
import bueno.android.paint.my.AdUnitProvider;
import bueno.android.paint.my.ConfigBuilder;
import bueno.android.paint.my.ConnectionChecker;
import bueno.android.paint.my.BaseActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SpashActivity extends BaseActivity {

    public Context context = this;
    /**
     * Stays 0 until some path commits to leaving the splash, then becomes 1. Only the fallback
     * task in onCreate reads it.
     */
    public int navigationDone = 0;
    /**
     * Built in onCreate before any delayed task is posted, then reused by every exit path.
     */
    public Intent mainIntent;
    public ImageView splashImage;
    /**
     * Holds the loaded ad between onAdLoaded and showAd's delayed task. It is reset to null when
     * the ad is dismissed, fails to show or fails to load.
     */
    public InterstitialAd interstitialAd;

    /**
     * Loads one interstitial and always tries to end on the main screen: directly if loading fails
     * or throws, otherwise after the ad is dismissed or fails to show.
     */
    public void loadAd(final Context context) {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(context, AdUnitProvider.getAdUnitId(context), adRequest, new InterstitialAdLoadCallback() {

                public void onAdLoaded(InterstitialAd loadedAd) {
                    SpashActivity.this.interstitialAd = loadedAd;
                    SpashActivity.this.showAd(context);
                    // This callback is attached after showAd is called, but showAd shows the ad
                    // only 500 ms later, so the callback is in place before show runs.
                    loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                        public void onAdDismissedFullScreenContent() {
                            SpashActivity.this.interstitialAd = null;
                            SpashActivity.this.navigationDone = 1;
                            SpashActivity.this.startActivity(SpashActivity.this.mainIntent);
                            SpashActivity.this.finish();
                        }

                        // navigationDone is not set here because showAd's task already set it to 1
                        // before calling show.
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            SpashActivity.this.interstitialAd = null;
                            SpashActivity.this.startActivity(SpashActivity.this.mainIntent);
                            SpashActivity.this.finish();
                        }

                        public void onAdShowedFullScreenContent() {
                        }
                    });
                }

                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    SpashActivity.this.interstitialAd = null;
                    SpashActivity.this.navigationDone = 1;
                    SpashActivity.this.startActivity(SpashActivity.this.mainIntent);
                    SpashActivity.this.finish();
                }
            });
        } catch (Exception unused) {
            this.navigationDone = 1;
            this.interstitialAd = null;
            startActivity(this.mainIntent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.status_activity_splash);
        try {
            // Any exception from this configuration call is swallowed so the splash still
            // proceeds.
            ConfigBuilder.with(this).setRetries(0).setInterval(2).setEnabled(false).apply();
        } catch (Exception unused) {
        }
        this.navigationDone = 0;
        this.mainIntent = new Intent(this, MainActivity.class);
        // When isConnected returns true, the ad is loaded after 500 ms. Otherwise the main screen
        // opens at once.
        if (ConnectionChecker.isConnected(this.context)) {
            new Handler().postDelayed(new Runnable() {

                public void run() {
                    SpashActivity.this.loadAd(SpashActivity.this.context);
                }
            }, 500);
        } else {
            // Marked done because the fallback task below is still scheduled on this path and
            // would otherwise start MainActivity again.
            this.navigationDone = 1;
            startActivity(this.mainIntent);
            finish();
        }
        // Fallback: open the main screen if nothing has navigated yet
        new Handler().postDelayed(new Runnable() {

            public void run() {
                // With a connection, this is the exit only if no callback has set the flag by 8000
                // ms. For example, a load started at 500 ms that is still unanswered 7500 ms later
                // leads here.
                if (SpashActivity.this.navigationDone == 0) {
                    SpashActivity.this.startActivity(SpashActivity.this.mainIntent);
                    SpashActivity.this.finish();
                }
            }
        }, 8000L);
        this.splashImage = findViewById(R.id.ivSplashImage_JASH);
    }

    /**
     * Waits 500 ms, then shows the stored ad if the ad unit id is non-empty and the ad is still
     * present. Otherwise it opens the main screen directly.
     */
    public void showAd(final Context context) {
        new Handler().postDelayed(new Runnable() {

            public void run() {
                // Set before showing. From here the fallback no longer fires, so leaving the
                // splash depends on the dismiss or failed-to-show callback.
                SpashActivity.this.navigationDone = 1;
                if (!AdUnitProvider.getAdUnitId(context).equals("")) {
                    // The context here is the one loadAd received, which onCreate supplies as this
                    // activity's own context field, so the cast holds on this call path.
                    Activity activity = (Activity) context;
                    if (SpashActivity.this.interstitialAd != null) {
                        SpashActivity.this.interstitialAd.show(activity);
                    } else {
                        SpashActivity.this.startActivity(SpashActivity.this.mainIntent);
                        SpashActivity.this.finish();
                    }
                } else {
                    SpashActivity.this.startActivity(SpashActivity.this.mainIntent);
                    SpashActivity.this.finish();
                }
            }
        }, 500);
    }
}
