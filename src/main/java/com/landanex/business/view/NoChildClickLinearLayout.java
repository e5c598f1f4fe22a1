/*
 * A LinearLayout that sends every touch gesture to itself, so the whole row behaves as a single
 * touch target.
 */
package com.landanex.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import org.jetbrains.annotations.Nullable;

public final class NoChildClickLinearLayout extends LinearLayout {
    /**
     * The two-argument constructor lets the layout be inflated from XML.
     */
    public NoChildClickLinearLayout(@Nullable Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Intercepts every touch so that child views never receive clicks
    @Override
    public boolean onInterceptTouchEvent(@Nullable MotionEvent motionEvent) {
        // Returning true already on ACTION_DOWN sends the whole gesture to this view's own
        // onTouchEvent.
        return true;
    }
}
