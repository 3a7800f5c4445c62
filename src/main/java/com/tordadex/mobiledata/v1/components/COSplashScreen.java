/*
 * Splash overlay that fades out and removes itself once disappear is called. initialize must run
 * first to hand over the binding, since disappear reads the splash views through it. disappear
 * also starts loading the AdMob interstitial held by MainActivity, so the view's context must be
 * that activity.
 */
package com.tordadex.mobiledata.v1.components;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.tordadex.mobiledata.v1.MainActivity;
import com.tordadex.mobiledata.v1.databinding.ActivityMainBinding;
import com.google.android.gms.ads.AdRequest;

public class COSplashScreen extends RelativeLayout {
    //region PRIVATE VARIABLES
    private ActivityMainBinding binding;
    //endregion

    //region PUBLIC VARIABLES
    public boolean isFinished =false;
    //endregion

    //region INITIALIZATION
    public COSplashScreen(Context context) {
        super(context);
    }

    public COSplashScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COSplashScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public COSplashScreen(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    //endregion

    //region PUBLIC METHODS
    public void initialize(ActivityMainBinding _binding)
    {
        this.binding =_binding;
    }

    public void disappear()
    {
        ((MainActivity)this.getContext()).admobInterstitialAd.loadAd(new AdRequest.Builder().build());
        // One animation object drives the logo, the splash view and this view: they stay fully
        // visible for 1500 ms, then fade over 800 ms, and fillAfter holds them at zero alpha, so
        // the fade ends about 2300 ms after the call.
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(800);
        animation.setFillAfter(true);
        animation.setStartOffset(1500);
        binding.SplashScreen.logo.startAnimation(animation);
        binding.SplashScreen.SplashScreen.startAnimation(animation);

        // isFinished becomes true as soon as the fade is scheduled, not when the splash view is
        // removed.
        isFinished =true;

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            // When the fade ends, the splash view is taken out of the root view, which must be a
            // RelativeLayout for the cast to work.
            @Override
            public void onAnimationEnd(Animation animation) {
                ((RelativeLayout) binding.getRoot()).removeView(binding.SplashScreen.SplashScreen);
            }
        });

        this.startAnimation(animation);
    }
    //endregion
}
