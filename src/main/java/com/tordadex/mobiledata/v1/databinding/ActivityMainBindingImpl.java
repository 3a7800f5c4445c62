/*
 * Concrete binding of the main layout, adding nothing: every lookup happens in the inherited
 * constructor.
 */
package com.tordadex.mobiledata.v1.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    public ActivityMainBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
