package com.landanex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.landanex.common.R;

/**
 * RecyclerView that grows with its content up to maxHeight (attribute mrv_maxHeight, default
 * half the screen height), then scrolls.
 */
public class MaxRecyclerView extends RecyclerView {
    private final int maxHeight;

    public MaxRecyclerView(Context context) {
        this(context, null);
    }

    public MaxRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxRecyclerView);
        maxHeight = a.getDimensionPixelSize(R.styleable.MaxRecyclerView_mrv_maxHeight,
                context.getResources().getDisplayMetrics().heightPixels / 2);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
