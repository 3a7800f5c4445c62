/*
 * WebView that keeps browsing on the app's own host and sends links to other hosts to external
 * apps. initialize must run before use: it stores the binding and sets up a client that shows
 * interstitial ads when certain paths on that host open, reports finished pages to a
 * COPageListener, and routes load errors to handleError. handleError swaps in a bundled error page
 * and opens the error overlay, in retry mode when offline and in back-or-home mode when online.
 * The back action opens an exit dialog instead of going back in history.
 */
package com.tordadex.mobiledata.v1.components;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tordadex.mobiledata.v1.COConfig;
import com.tordadex.mobiledata.v1.MainActivity;
import com.tordadex.mobiledata.v1.databinding.ActivityMainBinding;

public class COWebview extends WebView {
    //region PRIVATE VARIABLES
    private ActivityMainBinding binding;
    //endregion

    //region PUBLIC VARIABLES
    public String homePage;
    //endregion

    //region INITIALIZATION
    public COWebview(Context context) {
        super(context);
    }

    public COWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public COWebview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public COWebview(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }
    //endregion

    //region INITIALIZER METHODS
    public void initialize(final COPageListener listener, ActivityMainBinding _binding) {
        // The binding must be set before any page error, since handleError reaches the error
        // overlay through it.
        binding = _binding;
        //region WEBVIEW
        this.getSettings().setJavaScriptEnabled(true);
        this.getSettings().setLoadWithOverviewMode(true);
        this.getSettings().setUseWideViewPort(true);
        this.getSettings().setSupportZoom(true);
        this.setBackgroundColor(Color.WHITE);
        this.getSettings().setBuiltInZoomControls(false);
        this.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        this.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        this.getSettings().setDomStorageEnabled(true);

        this.getSettings().setUseWideViewPort(true);
        this.getSettings().setSavePassword(true);
        this.getSettings().setAppCacheEnabled(true);
        this.getSettings().setEnableSmoothTransition(true);
        this.getSettings().setSaveFormData(true);

        this.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        this.setScrollbarFadingEnabled(true);
        this.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Hardware layers are used from KitKat on and software layers on older versions.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        this.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                final Uri uri = Uri.parse(url);
                // Pages of the app's own site stay in the WebView; anything else opens externally
                if (COConfig.HOST_CORE.equals(uri.getHost()))
                {
                    // Each ad list is checked on its own, so a path in both lists shows both
                    // interstitials; an ad that has not finished loading is skipped, and the page
                    // still loads.
                    if (checkAdToShow(uri, COConfig.ADMOB_URLS)) {
                        if (((MainActivity)getContext()).admobInterstitialAd.isLoaded()) {
                            ((MainActivity)getContext()).admobInterstitialAd.show();
                        }
                    }
                    if (checkAdToShow(uri, COConfig.FACEBOOK_URLS)) {
                        if (((MainActivity)getContext()).facebookInterstitialAd.isAdLoaded()) {
                            ((MainActivity)getContext()).facebookInterstitialAd.show();
                        }
                    }
                    // Returning false lets the WebView load the URL itself.
                    return false;
                }
                else
                {
                    // Other hosts, and URLs with no host, go to an external viewer; with no app to
                    // open them they are dropped. Returning true stops the WebView from loading them.
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        getContext().startActivity(i);
                    } catch (ActivityNotFoundException ignored) {
                    }
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The listener is told before the superclass runs, and it is told of every
                // finished load, including the bundled error page.
                listener.onPageLoaded(view, url);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Each reported error replaces the page with the error page and overlay; the code
                // and description are only printed to standard output.
                handleError(failingUrl);
                System.out.println("COERROR: NORMAL CODE=" + errorCode + " DESC=" + description);
            }

        });

        //endregion

        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes every long press, so the WebView's default long-press
                // handling, such as text selection, does not start.
                return true;
            }
        });
    }

    /**
     * Matches only when the path equals a list entry exactly, so "/a" and "/a/" differ; an empty
     * list never matches.
     */
    private boolean checkAdToShow(Uri uri, String[] urls) {
        for (String url : urls)
        {
            if (uri.getPath().equals(url)) return true;
        }
        return false;
    }

    //endregion

    //region PUBLIC METHODS
    public void setHomePage(String page) {
        this.homePage = page;
    }

    /**
     * homePage is whatever setHomePage stored last, and it is null until then.
     */
    public void loadHomepage() {
        this.loadUrl(homePage);
    }

    public void load(String url)
    {
        this.loadUrl(url);
    }

    /**
     * Reloads by loading the current URL again, not by calling reload.
     */
    public void refresh() {
        this.loadUrl(this.getUrl());
    }

    /**
     * Opens the exit confirmation dialog and does not navigate back in history; it needs a
     * MainActivity context.
     */
    public void goCOBack() {
        new COExitDialog((MainActivity) this.getContext());
    }

    /**
     * Does nothing when there is no forward history.
     */
    public void goCOForward() {
        if (this.canGoForward()) {
            this.goForward();
        }
    }
    //endregion

    //region ERROR SCREENS
    public interface COPageListener {
        void onPageLoaded(WebView view, String url);
    }

    public  void handleError(final String url)
    {
        // The bundled error page replaces the failed page first; the overlay mode then depends on
        // whether MainActivity reports a connection.
        load("file:///android_asset/error.html");
        if (((MainActivity)this.getContext()).isNetworkConnected())
        {
            binding.ErrorScreen.ErrorScreen.handleOtherErrors(binding);
        }
        else
        {
            // The retry listener keeps the failing URL; each retry reloads it only once a
            // connection is back, and otherwise returns false so the overlay shows the message
            // again.
            binding.ErrorScreen.ErrorScreen.handleError(binding, new COErrorScreen.COErrorListener() {
                @Override
                public boolean onRetry() {
                    if (((MainActivity)getContext()).isNetworkConnected())
                    {
                        load(url);
                        return true;
                    }
                    return false;
                }
            });
        }
    }
    //endregion
}
