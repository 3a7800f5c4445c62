/*
 * Stand-in for Facebook Audience Network, whose ads come only from its service: the listener of
 * an interstitial.
 */
package com.facebook.ads;

public abstract class AbstractAdListener {
    public void onAdLoaded(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
    }
}
