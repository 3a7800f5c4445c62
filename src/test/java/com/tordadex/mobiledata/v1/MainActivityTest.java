package com.tordadex.mobiledata.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private WebViewClient client(MainActivity activity) {
        return shadowOf(activity.binding.WebView).getWebViewClient();
    }

    private void finishFirstPage(MainActivity activity) {
        client(activity).onPageFinished(activity.binding.WebView, COConfig.HOME_PAGE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchBindsLayoutAndLoadsHomePage() {
        MainActivity activity = start();
        assertNotNull(activity.binding.SplashScreen.logo);
        assertNotNull(activity.binding.ErrorScreen.Loader);
        assertEquals(COConfig.HOME_PAGE, shadowOf(activity.binding.WebView).getLastLoadedUrl());
    }

    @Test
    public void linksStayOnOwnSiteShowAdsOnAdPathsAndOpenOtherHostsOutside() {
        MainActivity activity = start();
        finishFirstPage(activity);
        WebView view = activity.binding.WebView;
        String site = "http://" + COConfig.HOST_CORE;
        assertTrue(activity.admobInterstitialAd.isLoaded());
        assertTrue(activity.facebookInterstitialAd.isAdLoaded());

        assertFalse(client(activity).shouldOverrideUrlLoading(view, site + "/daily/other.php"));
        assertTrue(activity.admobInterstitialAd.isLoaded());
        assertTrue(activity.facebookInterstitialAd.isAdLoaded());

        assertFalse(client(activity).shouldOverrideUrlLoading(view, site + COConfig.ADMOB_URLS[0]));
        assertFalse(activity.admobInterstitialAd.isLoaded());
        assertTrue(activity.facebookInterstitialAd.isAdLoaded());

        assertFalse(client(activity).shouldOverrideUrlLoading(view, site + COConfig.FACEBOOK_URLS[1]));
        assertFalse(activity.facebookInterstitialAd.isAdLoaded());

        assertTrue(client(activity).shouldOverrideUrlLoading(view, "http://elsewhere.example/page"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://elsewhere.example/page", intent.getDataString());
    }
}
