// Stand-in for Google Mobile Ads, an ad service that is not served here: an ad's error.
package com.google.android.gms.ads;

/**
 * Carries no code or message, unlike the library's AdError, which offers getCode and getMessage.
 */
public class AdError {
}
