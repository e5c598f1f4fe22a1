package com.health.videoplaysdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows one of its children at a time; the state is the child's index (in hv_activity_base:
 * 0 content, 1 error, 2 empty, 3 loading). Starts in state 0.
 */
public class MultiStateView extends FrameLayout {
    private int mViewState = 0;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setViewState(mViewState);
    }

    public View getView(int state) {
        return getChildAt(state);
    }

    public void setViewState(int state) {
        mViewState = state;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == state ? View.VISIBLE : View.GONE);
        }
    }
}
