/*
 * Checks that PrivacyPoActivity loads its policy page in the web view on creation, keeps the
 * progress bar visible until the page finishes, and finishes when the back view is clicked.
 */
package bueno.android.paint.my.newpaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import bueno.android.paint.my.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPoActivityTest {

    @Test
    public void loadsThePolicyHidesTheBarWhenFinishedAndGoesBack() {
        PrivacyPoActivity privacy = Robolectric.setupActivity(PrivacyPoActivity.class);
        String url = shadowOf(privacy.webView).getLastLoadedUrl();
        assertEquals("http://app-policy.example/", url);
        assertEquals(View.VISIBLE, privacy.progressBar.getVisibility());

        // Robolectric loads no pages, so the finish event is fired by hand through the web view's
        // registered client.
        shadowOf(privacy.webView).getWebViewClient().onPageFinished(privacy.webView, url);
        assertEquals(View.GONE, privacy.progressBar.getVisibility());

        privacy.findViewById(R.id.back).performClick();
        assertTrue(privacy.isFinishing());
    }
}
