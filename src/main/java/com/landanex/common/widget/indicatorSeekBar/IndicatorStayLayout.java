package com.landanex.common.widget.indicatorSeekBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Holder for a seek bar built in code: attachTo puts the bar in this layout, full width.
 */
public class IndicatorStayLayout extends LinearLayout {
    public IndicatorStayLayout(Context context) {
        this(context, null);
    }

    public IndicatorStayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void attachTo(IndicatorSeekBar seekBar) {
        if (seekBar == null) return;
        if (seekBar.getParent() instanceof ViewGroup) ((ViewGroup) seekBar.getParent()).removeView(seekBar);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
