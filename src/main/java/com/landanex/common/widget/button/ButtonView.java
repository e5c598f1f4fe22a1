package com.landanex.common.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.landanex.common.R;

/**
 * Text button on a rounded, solid-coloured background (attributes bv_solidColor, bv_radius).
 */
public class ButtonView extends AppCompatTextView {
    private final GradientDrawable background = new GradientDrawable();
    private int solidColor;

    public ButtonView(Context context) {
        this(context, null);
    }

    public ButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ButtonView);
        solidColor = a.getColor(R.styleable.ButtonView_bv_solidColor, 0xFF42C8C8);
        float radius = a.getDimension(R.styleable.ButtonView_bv_radius,
                24 * context.getResources().getDisplayMetrics().density);
        a.recycle();
        background.setCornerRadius(radius);
        background.setColor(solidColor);
        setBackground(background);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    public int getSolidColor() {
        return solidColor;
    }

    /** Outline of the button: width in px, then colour. */
    public void setStrokeColorAndWidth(int width, int color) {
        background.setStroke(width, color);
        invalidate();
    }

    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
        background.setColor(solidColor);
        invalidate();
    }
}
