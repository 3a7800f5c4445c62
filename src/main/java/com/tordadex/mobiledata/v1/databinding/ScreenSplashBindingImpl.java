/*
 * Binds the splash layout, keeping its root as the typed SplashScreen field and the logo image
 * found beneath it.
 */
package com.tordadex.mobiledata.v1.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.tordadex.mobiledata.v1.R;
import com.tordadex.mobiledata.v1.components.COSplashScreen;

/**
 * Binding of layout/screen_splash, whose root is the splash screen itself.
 */
public class ScreenSplashBindingImpl extends ViewDataBinding {
    public final COSplashScreen SplashScreen;
    public final ImageView logo;

    public ScreenSplashBindingImpl(DataBindingComponent component, View root) {
        super(root);
        // The layout's root must be a COSplashScreen, or construction throws ClassCastException.
        SplashScreen = (COSplashScreen) root;
        logo = root.findViewById(R.id.logo);
    }
}
