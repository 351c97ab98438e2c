/*
 * Reads the interstitial ad unit id from the app's string resources through the given context.
 */
package bueno.android.paint.my;

import android.content.Context;

public class AdUnitProvider {

    /**
     * The interstitial ad unit id; an empty id means no ad.
     */
    public static String getAdUnitId(Context context) {
        return context.getString(R.string.interstitial_ad_unit_id);
    }
}
