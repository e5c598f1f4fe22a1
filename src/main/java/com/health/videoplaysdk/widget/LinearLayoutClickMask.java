package com.health.videoplaysdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A layout that takes every touch for itself, so a tap anywhere on it (children included) is one
 * click of the layout.
 */
public class LinearLayoutClickMask extends LinearLayout {
    public LinearLayoutClickMask(Context context) {
        super(context);
    }

    public LinearLayoutClickMask(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
