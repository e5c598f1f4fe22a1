/*
 * A text view that builds a ValueAnimator interpolating integers from startValue to endValue over
 * five seconds. setEvaluatorValue stores both bounds and starts it, and each onDraw starts another
 * with the current bounds.
 */
package com.landanex.common.widget;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import org.jetbrains.annotations.NotNull;

public class TextViewEvaluator extends AppCompatTextView{
    private int startValue;
    private int endValue;
    public TextViewEvaluator(@NonNull @NotNull Context context) {
        super(context);
        // Only this constructor zeroes the bounds explicitly; the others leave the int default,
        // which is also 0.
        startValue = 0;
        endValue = 0;
    }

    public TextViewEvaluator(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewEvaluator(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void startAnimation(){
        // Targets this view; no update listener or property name is attached here.
        ValueAnimator va = ValueAnimator.ofObject(new IntEvaluator(), startValue, endValue);
        va.setTarget(this);
        va.setDuration(5000);
        va.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs on every draw, so each redraw starts a fresh animator.
        startAnimation();
    }

    public void setEvaluatorValue(int startValue, int endValue){
        this.startValue = startValue;
        this.endValue = endValue;
        startAnimation();
    }
}
