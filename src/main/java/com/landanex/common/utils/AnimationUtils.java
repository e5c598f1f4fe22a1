/*
 * Animates a TextView counting from one integer to another over 800 ms, rewriting its text on
 * every animation frame with thousands separators.
 */
package com.landanex.common.utils;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.widget.TextView;

import java.text.DecimalFormat;

public class AnimationUtils {
    /**
     * 累加动画
     *
     * @param textView 文本控件
     * @param oldValue 原值
     * @param newValue 新值
     */
    public static void addTextViewAddAnim(final TextView textView, int oldValue, int newValue) {
        // IntEvaluator interpolates whole numbers between the two ints, so each frame's animated
        // value is an Integer.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new IntEvaluator(), oldValue, newValue);
        valueAnimator.setTarget(textView);
        valueAnimator.setDuration(800);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int tmpValue = (Integer) animation
                        .getAnimatedValue();
                // Groups digits in threes, e.g. 1234567 shows as "1,234,567" and -4500 as
                // "-4,500".
                DecimalFormat df = new DecimalFormat("#,###,###,###");
                textView.setText(df.format(tmpValue));
            }
        });
        valueAnimator.start();
    }
}
