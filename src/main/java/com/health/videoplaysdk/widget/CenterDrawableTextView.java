/*
 * Centers the text together with its left or right compound drawable by shifting the canvas before
 * the normal TextView drawing runs. onDraw measures the text with the view's own paint and adds
 * the drawable's intrinsic width and the compound padding. It then translates by half of the
 * leftover width, and super.onDraw draws at that shifted origin. Only the left and right slots are
 * read, and the left drawable wins when both are set.
 */
package com.health.videoplaysdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CenterDrawableTextView extends AppCompatTextView {
    public CenterDrawableTextView(Context context) {
        super(context);
    }

    public CenterDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The array is in left, top, right, bottom order, so index 0 is left and index 2 is right.
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            Drawable drawableRight = drawables[2];
            if (drawableLeft != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                float drawableWidth;
                drawableWidth = drawableLeft.getIntrinsicWidth();
                // Example: text 100 px, drawable 24, padding 8 gives body 132; in a 300 px view
                // with 10 px side paddings the shift is (300 - 20 - 132) / 2 = 74.
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                int left = getPaddingLeft();
                int right = getPaddingRight();
                canvas.translate((getWidth() - left - right - bodyWidth) / 2, 0);
            } else if (drawableRight != null) {
                float textWidth = getPaint().measureText(this.getText().toString());
                int drawablePadding = this.getCompoundDrawablePadding();
                float drawableWidth;
                drawableWidth = drawableRight.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // Right padding takes all width beyond the body, so the text is laid out in a
                // bodyWidth box at the left edge, and the translate below moves that box to the
                // middle.
                this.setPadding(0, 0, (int) (this.getWidth() - bodyWidth), 0);
                canvas.translate((this.getWidth() - bodyWidth) / 2, 0);
            } else {
                float textWidth = getPaint().measureText(getText().toString());
                int left = getPaddingLeft();
                int right = getPaddingRight();
                // With no side drawable only the measured text width is centered between the
                // paddings.
                canvas.translate((getWidth() - left - right - textWidth) / 2, 0);
            }
        }
        // Must run after the translate so the text and drawables drawn by TextView pick up the
        // shift.
        super.onDraw(canvas);
    }
}
