package com.landanex.common.widget.stickyLayout;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Keeps a vertical offset on a view across layouts: onViewLayout records where layout put it,
 * applyOffsets moves it to that position plus the offset.
 */
class ViewOffsetHelper {
    private final View view;
    private int layoutTop;
    private int offsetTop;

    ViewOffsetHelper(View view) {
        this.view = view;
    }

    void onViewLayout() {
        layoutTop = view.getTop();
    }

    void applyOffsets() {
        ViewCompat.offsetTopAndBottom(view, offsetTop - (view.getTop() - layoutTop));
    }

    int getLayoutTop() {
        return layoutTop;
    }

    int getTopAndBottomOffset() {
        return offsetTop;
    }

    void setTopAndBottomOffset(int offset) {
        if (offsetTop != offset) {
            offsetTop = offset;
            applyOffsets();
        }
    }
}
