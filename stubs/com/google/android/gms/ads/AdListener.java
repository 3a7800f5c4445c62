/*
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves: the listener
 * of an interstitial.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
