/*
 * Binds the error overlay layout. The root view itself becomes the typed ErrorScreen field, and
 * the message text, back-or-retry group, home button, message block and loader are each found
 * beneath it once, at construction.
 */
package com.tordadex.mobiledata.v1.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tordadex.mobiledata.v1.R;
import com.tordadex.mobiledata.v1.components.COErrorScreen;
import com.tordadex.mobiledata.v1.components.COLoadingView;

/**
 * Binding of layout/screen_error, whose root is the error overlay itself.
 */
public class ScreenErrorBindingImpl extends ViewDataBinding {
    public final COErrorScreen ErrorScreen;
    public final TextView textView;
    /**
     * Kept as a ViewGroup because its label is a child view; the tests read the text of its first
     * child.
     */
    public final ViewGroup backOrRetryButton;
    public final Button homePageButton;
    public final View ErrorMessage;
    public final COLoadingView Loader;

    public ScreenErrorBindingImpl(DataBindingComponent component, View root) {
        super(root);
        // The cast requires the layout's root to be a COErrorScreen; any other root throws
        // ClassCastException here.
        ErrorScreen = (COErrorScreen) root;
        textView = root.findViewById(R.id.textView);
        backOrRetryButton = root.findViewById(R.id.backOrRetryButton);
        homePageButton = root.findViewById(R.id.homePageButton);
        ErrorMessage = root.findViewById(R.id.ErrorMessage);
        Loader = root.findViewById(R.id.Loader);
    }
}
