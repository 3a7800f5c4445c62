/*
 * Full-size blocking layer shown while something loads: start makes it visible, stop removes it
 * from the layout, and while visible it swallows every touch so nothing beneath reacts.
 */
package com.tordadex.mobiledata.v1.components;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class COLoadingView extends RelativeLayout {

    public COLoadingView(Context context) {
        super(context);
        initialize();
    }

    public COLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public COLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public COLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    /**
     * Every constructor calls this; it is public, and calling it again only replaces the same
     * listener.
     */
    public void initialize()
    {
        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch event, including the initial down, so
                // touches never reach views behind this layer while it is visible.
                return true;
            }
        });
    }

    public void start()
    {
        setVisibility(VISIBLE);
    }

    public void stop()
    {
        setVisibility(GONE);
    }

}
