/*
 * Binds the main activity layout by looking up each view once, in the constructor, into public
 * final fields. The included splash and error screens get their own bindings, built from the view
 * found under each include id.
 */
package com.tordadex.mobiledata.v1.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

import com.tordadex.mobiledata.v1.R;
import com.tordadex.mobiledata.v1.components.COWebview;

/**
 * Binding of layout/activity_main: its views by id, with the included splash and error screens
 * bound from their own roots.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final COWebview WebView;
    public final FrameLayout WebviewCustomView;
    public final ScreenSplashBindingImpl SplashScreen;
    public final ScreenErrorBindingImpl ErrorScreen;

    protected ActivityMainBinding(DataBindingComponent component, View root) {
        super(root);
        WebView = root.findViewById(R.id.WebView);
        WebviewCustomView = root.findViewById(R.id.WebviewCustomView);
        // Each included root must exist and be of its screen's own class, because the nested
        // binding casts it and searches beneath it.
        SplashScreen = new ScreenSplashBindingImpl(component, root.findViewById(R.id.SplashScreen));
        ErrorScreen = new ScreenErrorBindingImpl(component, root.findViewById(R.id.ErrorScreen));
    }
}
