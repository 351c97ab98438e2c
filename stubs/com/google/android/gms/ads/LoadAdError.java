// Stand-in for Google Mobile Ads, an ad service that is not served here: why an ad did not load.
package com.google.android.gms.ads;

/**
 * Has no getResponseInfo, unlike the library's LoadAdError.
 */
public class LoadAdError extends AdError {
}
