/*
 * Overlay that shows a network error over the main layout in one of two modes, using views reached
 * through the ActivityMainBinding passed in. handleError is for a lost connection: a tap anywhere
 * starts a four-second wait with a loader, then asks the COErrorListener whether the retry worked
 * and either hides the overlay or shows the message again. handleOtherErrors is for failures while
 * connected: its back button only hides the overlay, and its home button also loads the home page
 * in the binding's WebView. Each call stores the binding and replaces the overlay's click
 * listener, so the mode chosen last is the one in effect.
 */
package com.tordadex.mobiledata.v1.components;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordadex.mobiledata.v1.R;
import com.tordadex.mobiledata.v1.databinding.ActivityMainBinding;

public class COErrorScreen extends RelativeLayout {
    //region PRIVATE VARIABLES
    private ActivityMainBinding binding;
    //endregion

    //region INITIALIZATION
    public COErrorScreen(Context context) {
        super(context);
    }

    public COErrorScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COErrorScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public COErrorScreen(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    //endregion

    //region RETRY-BASED ERRORS
    public void handleError(ActivityMainBinding main, final COErrorListener listener)
    {
        // Retry mode makes the whole overlay the tap target and hides the home button; the button
        // stops taking taps, which would reach a back handler left by handleOtherErrors. The binding
        // is stored so the click handler can reach the error views later.
        setVisibility(VISIBLE);
        binding = main;
        binding.ErrorScreen.backOrRetryButton.setClickable(false);
        // Both modes share the same text and button views, so each call sets both labels; the
        // button's label is its first child, which must be a TextView for the cast below.
        binding.ErrorScreen.textView.setText(R.string.screen_wifi_error_text);
        ((TextView)binding.ErrorScreen.backOrRetryButton.getChildAt(0)).setText(R.string.screen_wifi_error_retry_text);
        binding.ErrorScreen.homePageButton.setVisibility(GONE);
        binding.ErrorScreen.ErrorMessage.setVisibility(VISIBLE);
        binding.ErrorScreen.Loader.setVisibility(GONE);

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the overlay keeps further taps from starting a second wait while this
                // one runs; a disabled view still takes the touch but does not fire its click
                // listener.
                setEnabled(false);
                // An alpha animation from 1.0 to 1.0 changes nothing on screen; it serves only as
                // a 4000 ms timer whose end callback runs the retry.
                Animation animation = new AlphaAnimation(1.0f, 1.0f);
                animation.setDuration(4000);
                startAnimation(animation);
                binding.ErrorScreen.ErrorMessage.setVisibility(GONE);
                binding.ErrorScreen.Loader.setVisibility(VISIBLE);

                // The listener can be added after startAnimation because the animation only begins
                // on a later drawn frame, so its end callback still reaches this listener.
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // onRetry runs on the UI thread when the wait ends; true hides the
                        // overlay, and false brings the message back so the user can tap again.
                        // Both branches re-enable the overlay so later taps are handled.
                        if (listener.onRetry())
                        {
                            setVisibility(GONE);
                            setEnabled(true);
                        }
                        else
                        {
                            setEnabled(true);
                            binding.ErrorScreen.ErrorMessage.setVisibility(VISIBLE);
                            binding.ErrorScreen.Loader.setVisibility(GONE);
                        }
                    }
                });
            }
        });
    }
    //endregion

    //region NON-RETRY-BASED ERRORS
    public void handleOtherErrors(ActivityMainBinding main)
    {
        setVisibility(VISIBLE);
        binding = main;
        binding.ErrorScreen.homePageButton.setVisibility(VISIBLE);
        binding.ErrorScreen.ErrorMessage.setVisibility(VISIBLE);
        binding.ErrorScreen.Loader.setVisibility(GONE);

        // An empty listener replaces the retry listener from handleError, so taps on the overlay
        // no longer retry; the overlay stays clickable and so keeps those taps from reaching views
        // beneath it.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        binding.ErrorScreen.textView.setText(R.string.screen_net_error_text);
        ((TextView)binding.ErrorScreen.backOrRetryButton.getChildAt(0)).setText(R.string.screen_net_error_back_text);

        // Setting a click listener also makes the button clickable again after handleError turned
        // that off.
        binding.ErrorScreen.backOrRetryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
        binding.ErrorScreen.homePageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                // Home hides the overlay and loads whatever page was last passed to the WebView's
                // setHomePage.
                binding.WebView.loadHomepage();
            }
        });
    }
    //endregion

    //region ERROR LISTENER
    public interface COErrorListener
    {
        /**
         * Called once per tap, after the wait; return true only when the retry succeeded and the
         * overlay should close.
         */
        boolean onRetry();
    }
    //endregion
}
