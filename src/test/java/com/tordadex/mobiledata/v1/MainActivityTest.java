/*
 * Drives MainActivity through its real lifecycle, then calls its WebView clients, binding fields
 * and key handler directly and checks what is loaded, shown or started. Time is simulated by
 * idling the main looper, which also runs the callbacks the ad classes post on load and on show,
 * so effects that depend on those callbacks appear only after an idle. Offline is simulated by
 * clearing the active network on the shadow ConnectivityManager, and each test that does so
 * restores it. Helpers wrap the shadow lookups, centred taps and the first page finish that
 * several tests share.
 */
package com.tordadex.mobiledata.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.tordadex.mobiledata.v1.databinding.ScreenErrorBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Base URL of the app's own site; the tests append paths to it to build same-site links.
     */
    private static final String SITE = "http://" + COConfig.HOST_CORE;

    /**
     * setup() runs create through resume and makes the activity visible, so the layout is bound
     * and the first load has been requested.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private WebViewClient client(MainActivity activity) {
        // Reads the client the activity installed on its WebView, so tests can fire its callbacks
        // without a real page load.
        return shadowOf(activity.binding.WebView).getWebViewClient();
    }

    private String lastLoadedUrl(MainActivity activity) {
        // Last URL passed to loadUrl on the WebView, or null if nothing has been loaded yet.
        return shadowOf(activity.binding.WebView).getLastLoadedUrl();
    }

    private void idleFor(long millis) {
        // Advances the main looper's simulated clock and runs each task due within that span;
        // idleFor(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    private void tap(MainActivity activity, View view) {
        // Idling first lets pending layout run, so the location and size read below are current.
        idleFor(0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Touches the view's centre in window coordinates; a view at (100, 40) that is 80 by 20 is
        // touched at (140, 50).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        // Sending down and up through the decor view exercises normal touch dispatch rather than
        // performClick.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idleFor(0);
    }

    private void finishFirstPage(MainActivity activity) {
        // The tests treat this first finished page as the end of start-up; idling afterwards runs
        // any callbacks it posted.
        client(activity).onPageFinished(activity.binding.WebView, COConfig.HOME_PAGE);
        idleFor(0);
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * The two overlay modes are told apart by text: the message, and the label in the first child
     * of the back-or-retry group.
     */
    private void assertErrorTexts(MainActivity activity, int message, int button) {
        ScreenErrorBindingImpl error = activity.binding.ErrorScreen;
        assertEquals(activity.getString(message), error.textView.getText().toString());
        assertEquals(activity.getString(button), ((TextView) error.backOrRetryButton.getChildAt(0)).getText().toString());
    }

    @Test
    public void launchBindsLayoutAndLoadsHomePage() {
        MainActivity activity = start();
        assertNotNull(activity.binding.SplashScreen.logo);
        assertNotNull(activity.binding.ErrorScreen.Loader);
        assertEquals(COConfig.HOME_PAGE, lastLoadedUrl(activity));
    }

    @Test
    public void firstFinishedPageFadesSplashOutAndShowsAdmobOnce() {
        MainActivity activity = start();
        View splash = activity.binding.SplashScreen.SplashScreen;
        // Firing the callback directly marks the splash finished at once, but it stays attached to
        // the root until its fade has run.
        client(activity).onPageFinished(activity.binding.WebView, COConfig.HOME_PAGE);
        assertTrue(activity.binding.SplashScreen.SplashScreen.isFinished);
        assertSame(activity.binding.getRoot(), splash.getParent());

        // 2300 ms of simulated time is enough for the splash to be detached.
        idleFor(2300);
        assertNull(splash.getParent());
        client(activity).onPageFinished(activity.binding.WebView, COConfig.HOME_PAGE);
        idleFor(2300);
        assertTrue(activity.admobInterstitialAd.isLoaded());
        // Both ad classes log under this tag when they show, so one entry over two finished pages
        // means a single interstitial was shown from either network.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void notificationLinkStartsMainActivityThatLoadsIt() {
        MainActivity activity = start();
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        // With no launch URL in the payload, opening the notification must start no activity.
        OneSignal.handleNotificationOpen(result);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A same-site launch URL must start MainActivity; a second instance built from that intent
        // loads the URL instead of the home page.
        result.notification.payload.launchURL = SITE + "/daily/news.php";
        OneSignal.handleNotificationOpen(result);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(SITE + "/daily/news.php", lastLoadedUrl(opened));
    }

    @Test
    public void offlineStartRetriesUntilTheNetworkIsBack() {
        // Keeps the current network for restoring later; a null active network is how offline is
        // simulated.
        NetworkInfo online = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        MainActivity activity = start();
        ScreenErrorBindingImpl error = activity.binding.ErrorScreen;
        assertEquals(View.VISIBLE, error.ErrorScreen.getVisibility());
        assertErrorTexts(activity, R.string.screen_wifi_error_text, R.string.screen_wifi_error_retry_text);
        assertEquals(View.GONE, error.homePageButton.getVisibility());
        assertNull(lastLoadedUrl(activity));

        // A click on the overlay retries: the loader replaces the message at once, and after 4000
        // ms, with still no network, the message returns and nothing is loaded.
        error.ErrorScreen.performClick();
        assertEquals(View.VISIBLE, error.Loader.getVisibility());
        assertEquals(View.GONE, error.ErrorMessage.getVisibility());
        idleFor(4000);
        assertEquals(View.VISIBLE, error.ErrorMessage.getVisibility());
        assertEquals(View.GONE, error.Loader.getVisibility());
        assertNull(lastLoadedUrl(activity));

        shadowOf(connectivity()).setActiveNetworkInfo(online);
        // Once the network is back, the same retry loads the home page and hides the overlay.
        error.ErrorScreen.performClick();
        idleFor(4000);
        assertEquals(COConfig.HOME_PAGE, lastLoadedUrl(activity));
        assertEquals(View.GONE, error.ErrorScreen.getVisibility());
    }

    @Test
    public void linksStayOnOwnSiteShowAdsOnAdPathsAndOpenOtherHostsOutside() {
        MainActivity activity = start();
        finishFirstPage(activity);
        WebView view = activity.binding.WebView;
        assertTrue(activity.admobInterstitialAd.isLoaded());
        assertTrue(activity.facebookInterstitialAd.isAdLoaded());

        // A same-site page that is not an ad path stays in the WebView (false) and leaves both ads
        // loaded.
        assertFalse(client(activity).shouldOverrideUrlLoading(view, SITE + "/daily/other.php"));
        assertTrue(activity.admobInterstitialAd.isLoaded());
        assertTrue(activity.facebookInterstitialAd.isAdLoaded());

        // An AdMob path shows, and so unloads, only the AdMob ad; a Facebook path then does the
        // same to the Facebook ad. Reloads are posted, so without idling both stay unloaded.
        assertFalse(client(activity).shouldOverrideUrlLoading(view, SITE + COConfig.ADMOB_URLS[0]));
        assertFalse(activity.admobInterstitialAd.isLoaded());
        assertTrue(activity.facebookInterstitialAd.isAdLoaded());

        assertFalse(client(activity).shouldOverrideUrlLoading(view, SITE + COConfig.FACEBOOK_URLS[1]));
        assertFalse(activity.facebookInterstitialAd.isAdLoaded());

        // Another host is handed off: the client returns true and starts an ACTION_VIEW intent for
        // that URL.
        assertTrue(client(activity).shouldOverrideUrlLoading(view, "http://elsewhere.example/page"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://elsewhere.example/page", intent.getDataString());

        // checkActivities(true) makes Robolectric throw when no activity resolves a started
        // intent; the client must still consume such a URL without throwing.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client(activity).shouldOverrideUrlLoading(view, "nothing-opens-this:page"));
    }

    @Test
    @SuppressWarnings("deprecation")
    public void pageErrorsShowErrorPageWithBackHomeOrRetry() {
        MainActivity activity = start();
        WebView view = activity.binding.WebView;
        ScreenErrorBindingImpl error = activity.binding.ErrorScreen;
        String failing = SITE + "/daily/broken.php";
        // A load error on a site page loads the asset error page and shows the overlay in back
        // mode, with the net error texts.
        client(activity).onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "failed", failing);
        assertEquals("file:///android_asset/error.html", lastLoadedUrl(activity));
        assertEquals(View.VISIBLE, error.ErrorScreen.getVisibility());
        assertErrorTexts(activity, R.string.screen_net_error_text, R.string.screen_net_error_back_text);
        // Back closes the overlay and loads nothing new.
        error.backOrRetryButton.performClick();
        assertEquals(View.GONE, error.ErrorScreen.getVisibility());
        assertEquals("file:///android_asset/error.html", lastLoadedUrl(activity));

        client(activity).onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "failed", failing);
        // Home closes the overlay and loads the home page.
        error.homePageButton.performClick();
        assertEquals(View.GONE, error.ErrorScreen.getVisibility());
        assertEquals(COConfig.HOME_PAGE, lastLoadedUrl(activity));

        NetworkInfo online = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        // An error while offline puts the overlay in retry mode and hides the home button.
        client(activity).onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "failed", failing);
        assertEquals(View.GONE, error.homePageButton.getVisibility());
        shadowOf(connectivity()).setActiveNetworkInfo(online);
        // With the network restored, a real tap on the retry button and 4000 ms reload the failing
        // URL itself.
        tap(activity, error.backOrRetryButton);
        idleFor(4000);
        assertEquals(failing, lastLoadedUrl(activity));
        assertEquals(View.GONE, error.ErrorScreen.getVisibility());
    }

    @Test
    public void backKeyAsksBeforeExitingAndMenuIsConsumed() {
        MainActivity activity = start();
        // Menu is consumed and opens no dialog.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertNull(ShadowDialog.getLatestDialog());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Back is consumed too, but opens the exit dialog; its cancel button dismisses it and
        // keeps the activity, and its OK button finishes it.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.BDialogAppExitCANCEL).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        ShadowDialog.getLatestDialog().findViewById(R.id.BDialogAppExitOK).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fullScreenVideoSwapsTheWebViewForTheCustomView() {
        MainActivity activity = start();
        WebChromeClient chrome = shadowOf(activity.binding.WebView).getWebChromeClient();
        final int[] hidden = new int[2];
        View video = new View(activity);
        // Each callback counts its calls in its own slot of hidden, so the test can tell which
        // custom view was dismissed.
        chrome.onShowCustomView(video, () -> hidden[0]++);
        assertSame(video, activity.binding.WebviewCustomView.getChildAt(0));
        assertEquals(View.VISIBLE, activity.binding.WebviewCustomView.getVisibility());
        assertEquals(View.GONE, activity.binding.WebView.getVisibility());
        int fullScreen = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        assertEquals(fullScreen, activity.getWindow().getAttributes().flags & fullScreen);

        // A second custom view while one is shown is refused through its own callback, and the
        // first stays the only child.
        chrome.onShowCustomView(new View(activity), () -> hidden[1]++);
        assertEquals(1, hidden[1]);
        assertEquals(1, activity.binding.WebviewCustomView.getChildCount());

        // Hiding calls the first callback once, empties the container and restores the WebView and
        // the window without the fullscreen flag.
        chrome.onHideCustomView();
        assertEquals(1, hidden[0]);
        assertEquals(0, activity.binding.WebviewCustomView.getChildCount());
        assertEquals(View.GONE, activity.binding.WebviewCustomView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.WebView.getVisibility());
        assertEquals(0, activity.getWindow().getAttributes().flags & fullScreen);
        // The chrome client must supply a ProgressBar to show while a video loads.
        assertTrue(chrome.getVideoLoadingProgressView() instanceof ProgressBar);
    }

    @Test
    public void pauseAndResumeReachTheWebView() {
        // Setup resumes the activity, which must resume the WebView; pausing the controller must
        // pause it too.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(shadowOf(controller.get().binding.WebView).wasOnResumeCalled());
        assertFalse(shadowOf(controller.get().binding.WebView).wasOnPauseCalled());
        controller.pause();
        assertTrue(shadowOf(controller.get().binding.WebView).wasOnPauseCalled());
    }

    @Test
    public void adsLoadAgainAfterTheyClose() {
        MainActivity activity = start();
        // The Facebook ad is already loaded right after launch, before any page has finished.
        assertTrue(activity.facebookInterstitialAd.isAdLoaded());
        finishFirstPage(activity);
        WebView view = activity.binding.WebView;
        // Showing each ad unloads it; idling runs the posted close callbacks, after which both
        // must be loaded again.
        client(activity).shouldOverrideUrlLoading(view, SITE + COConfig.FACEBOOK_URLS[0]);
        client(activity).shouldOverrideUrlLoading(view, SITE + COConfig.ADMOB_URLS[0]);
        assertFalse(activity.facebookInterstitialAd.isAdLoaded());
        assertFalse(activity.admobInterstitialAd.isLoaded());
        idleFor(0);
        assertTrue(activity.facebookInterstitialAd.isAdLoaded());
        assertTrue(activity.admobInterstitialAd.isLoaded());
    }
}
