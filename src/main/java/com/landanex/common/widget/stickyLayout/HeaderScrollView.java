package com.landanex.common.widget.stickyLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

/**
 * Scroll view with a header above nested scrolling content: an upward scroll of the content first
 * scrolls the header away, then the content scrolls. Every scroll change is reported with the
 * scroll range, and handed to a StickyLinearLayout child so it can pin its sticky views.
 */
public class HeaderScrollView extends NestedScrollView {
    private OnMyScrollListener scrollViewListener;

    public HeaderScrollView(Context context) {
        super(context);
    }

    public HeaderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(OnMyScrollListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    private int maxScrollY() {
        if (getChildCount() == 0) return 0;
        return Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (dy > 0 && getScrollY() < maxScrollY()) {
            int used = Math.min(dy, maxScrollY() - getScrollY());
            scrollBy(0, used);
            consumed[1] += used;
        }
        super.onNestedPreScroll(target, dx, dy - consumed[1], consumed, type);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // a StickyLinearLayout content pins its sticky children from the scroll position
        if (getChildCount() > 0 && getChildAt(0) instanceof NestedScrollView.OnScrollChangeListener) {
            ((NestedScrollView.OnScrollChangeListener) getChildAt(0)).onScrollChange(this, l, t, oldl, oldt);
        }
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt, maxScrollY());
        }
    }

    public interface OnMyScrollListener {
        void onScrollChanged(HeaderScrollView scrollView, int x, int y, int oldX, int oldY, int maxY);
    }
}
