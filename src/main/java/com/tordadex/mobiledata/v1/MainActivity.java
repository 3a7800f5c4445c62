/*
 * Hosts a web app in a WebView. onCreate sets up two interstitial ad objects, binds the
 * activity_main layout and starts push notifications whose taps reopen this activity with a URL;
 * it then wires the splash screen, a page-loaded listener and a chrome client for fullscreen
 * video. The first page is the URI from the launching intent if there is one, else the configured
 * home page; when offline, the error screen retries that same choice. mCustomView is state shared
 * by the chrome client, inCustomView and hideCustomView, and is non-null while a fullscreen
 * element replaces the WebView. The back key is routed to the WebView's own back handling, and
 * pause and resume are forwarded to the WebView.
 */
package com.tordadex.mobiledata.v1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.tordadex.mobiledata.v1.components.COErrorScreen;
import com.tordadex.mobiledata.v1.components.COWebview;
import com.tordadex.mobiledata.v1.databinding.ActivityMainBinding;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import java.lang.reflect.InvocationTargetException;

public class MainActivity extends Activity {
    public ActivityMainBinding binding;
    public InterstitialAd admobInterstitialAd;
    public com.facebook.ads.InterstitialAd facebookInterstitialAd;

    /**
     * Set by the AdMob load listener, so only the first load in this activity instance is shown;
     * later loads are not shown by that listener.
     */
    public boolean isShowed = false;
    /**
     * The launching intent's URI as a string; null means the home page is loaded instead.
     */
    private String intentUrl = null;

    private ValueCallback<Uri> mUM;
    private ValueCallback<Uri[]> mUMA;
    private static final int FCR = 1;
    private String mCM;

    /**
     * Non-null exactly while a fullscreen view from the WebView is attached to WebviewCustomView.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    public boolean inCustomView() {
        return (mCustomView != null);
    }

    public void hideCustomView() {
        // Below Android O this method does nothing, so inCustomView can still return true
        // afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.WebView.getWebChromeClient().onHideCustomView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        admobInterstitialAd = new InterstitialAd(this);
        admobInterstitialAd.setAdUnitId(COConfig.ADMOB_ID);
        admobInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests a fresh ad after each dismissal, which fires onAdLoaded again; isShowed
                // then keeps that ad from being shown automatically.
                admobInterstitialAd.loadAd(new AdRequest.Builder().build());
                super.onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                if (!isShowed) {
                    admobInterstitialAd.show();
                    isShowed = true;

                }
                super.onAdLoaded();
            }
        });

        // The Facebook interstitial requests a new ad after each dismissal; its onAdLoaded only
        // calls the superclass.
        facebookInterstitialAd = new com.facebook.ads.InterstitialAd(this, COConfig.FACEBOOK_ID);
        facebookInterstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                facebookInterstitialAd.loadAd();
            }
        });
        // The first Facebook request is made here, before the content view is set.
        facebookInterstitialAd.loadAd();

        // Everything after this line reaches views through binding, so it has to be assigned
        // first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        OneSignal
                .startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {
                    @Override
                    public void notificationOpened(OSNotificationOpenResult result) {
                        // Any exception while reading the payload or starting the activity is
                        // caught and only printed, so a bad notification opens nothing.
                        try {
                            String launchURL = result.notification.payload.launchURL;
                            // Starts MainActivity with the URL as intent data, which onCreate then
                            // copies into intentUrl.
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            intent.setData(Uri.parse(launchURL));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .init();

        Intent intent = getIntent();
        Uri data = intent.getData();
        if (data != null) {
            intentUrl = data.toString();
        }

        // The splash screen is initialised before the WebView so the page listener below can hide
        // it once the first page finishes.
        binding.SplashScreen.SplashScreen.initialize(binding);
        binding.WebView.initialize(new COWebview.COPageListener() {
            @Override
            public void onPageLoaded(WebView view, String url) {
                // isFinished stops disappear from running again on every later page load.
                if (!binding.SplashScreen.SplashScreen.isFinished) {
                    binding.SplashScreen.SplashScreen.disappear();
                }
            }
        }, binding);

        binding.WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
                // The orientation variant is folded into the two-argument one, and
                // requestedOrientation is ignored.
                onShowCustomView(view, callback);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Only one custom view at a time: a second request is declined by telling its
                // callback it was hidden.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mCustomView = view;
                binding.WebView.setVisibility(View.GONE);
                binding.WebviewCustomView.setVisibility(View.VISIBLE);
                // Index 0 puts the view first among WebviewCustomView's children.
                binding.WebviewCustomView.addView(view, 0);
                customViewCallback = callback;
            }

            private Bitmap mDefaultVideoPoster;
            private View mVideoProgressView;

            @Override
            public void onProgressChanged(WebView view, int progress) {

            }

            @Override
            public View getVideoLoadingProgressView() {
                // Inflated on the first request and reused after that.
                if (mVideoProgressView == null) {
                    LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
                    mVideoProgressView = inflater.inflate(R.layout.video_progress, null);
                }
                return mVideoProgressView;
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // Returns early when nothing is shown, so the callback below runs at most once for
                // each view shown.
                if (mCustomView == null)
                    return;

                binding.WebView.setVisibility(View.VISIBLE);
                binding.WebviewCustomView.setVisibility(View.GONE);
                mCustomView.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                binding.WebviewCustomView.removeView(mCustomView);
                // Tells the WebView that the fullscreen element is gone, then clears mCustomView
                // so inCustomView returns false.
                customViewCallback.onCustomViewHidden();
                mCustomView = null;
            }
        });

        // Set before the load below, which may call loadHomepage here or on retry.
        binding.WebView.setHomePage(COConfig.HOME_PAGE);

        if (isNetworkConnected()) {
            if (intentUrl != null) {
                binding.WebView.load(intentUrl);
            } else {
                binding.WebView.loadHomepage();
            }
        } else {
            // Offline at start: the error screen calls onRetry, which starts the same load as
            // above and returns true, or returns false while still offline.
            binding.ErrorScreen.ErrorScreen.handleError(binding, new COErrorScreen.COErrorListener() {
                @Override
                public boolean onRetry() {
                    if (isNetworkConnected()) {
                        if (intentUrl != null) {
                            binding.WebView.load(intentUrl);
                        } else {
                            binding.WebView.loadHomepage();
                        }
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
    }

    public boolean isNetworkConnected() {
        // getActiveNetworkInfo returns null when no network is active, which yields false here.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is always consumed, so the default back handling never runs; goCOBack decides
            // what back does.
            binding.WebView.goCOBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // The menu key is swallowed with no action.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Pauses the WebView through reflection
    @Override
    protected void onPause() {
        // WebView.onPause is looked up by name; any lookup or call failure is printed and the
        // activity still pauses.
        try {
            Class.forName("android.webkit.WebView")
                    .getMethod("onPause", (Class[]) null)
                    .invoke(binding.WebView, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        super.onPause();
    }

    // Resumes the WebView through reflection
    @Override
    protected void onResume() {
        // Same lookup as onPause, for WebView.onResume; a failure is printed and the activity
        // still resumes.
        try {
            Class.forName("android.webkit.WebView")
                    .getMethod("onResume", (Class[]) null)
                    .invoke(binding.WebView, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        super.onResume();
    }

}
