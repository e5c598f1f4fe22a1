package com.landanex.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

/**
 * Horizontal ruler for picking a number: the scale scrolls under a fixed centre line, one tick per
 * step (a long, labelled tick every ten steps), and the value under the line is reported to the
 * OnValueChangeListener as it changes; a release settles on the nearest step.
 */
public class RecordRulerView extends View {
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final float stepWidth;
    private float minValue = 0;
    private float maxValue = 100;
    private float step = 1;
    private float value = 0;
    /** Pixel position of the centre line on the scale, 0 = minValue. */
    private float offset;
    private float lastX;
    private VelocityTracker velocityTracker;
    private OnValueChangeListener onValueChangeListener;

    public RecordRulerView(Context context) {
        this(context, null);
    }

    public RecordRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        stepWidth = 10 * density;
        tickPaint.setColor(0xFFB4B4B4);
        tickPaint.setStrokeWidth(density);
        textPaint.setColor(0xFF575E66);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        indicatorPaint.setColor(0xFF42C8C8);
        indicatorPaint.setStrokeWidth(3 * density);
        scroller = new Scroller(context);
    }

    /** Shows the ruler from min to max in steps of step, with value under the centre line. */
    public void setValue(float value, float min, float max, float step) {
        this.minValue = min;
        this.maxValue = max;
        this.step = step > 0 ? step : 1;
        offset = (Math.max(min, Math.min(max, value)) - min) / this.step * stepWidth;
        updateValue();
        invalidate();
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    private float maxOffset() {
        return (maxValue - minValue) / step * stepWidth;
    }

    private void updateValue() {
        offset = Math.max(0, Math.min(maxOffset(), offset));
        int steps = Math.round(offset / stepWidth);
        float newValue = Math.round((minValue + steps * step) * 100f) / 100f;
        if (newValue != value) {
            value = newValue;
            if (onValueChangeListener != null) onValueChangeListener.onValueChange(value);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (64 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        int total = Math.round((maxValue - minValue) / step);
        int first = Math.max(0, (int) ((offset - centerX) / stepWidth));
        int last = Math.min(total, (int) ((offset + centerX) / stepWidth) + 1);
        float shortTick = getHeight() * 0.25f;
        float longTick = getHeight() * 0.45f;
        for (int i = first; i <= last; i++) {
            float x = centerX + i * stepWidth - offset;
            boolean major = i % 10 == 0;
            canvas.drawLine(x, 0, x, major ? longTick : shortTick, tickPaint);
            if (major) {
                float label = minValue + i * step;
                String text = label == (int) label ? String.valueOf((int) label) : String.valueOf(label);
                canvas.drawText(text, x, getHeight() - textPaint.descent() - 2, textPaint);
            }
        }
        canvas.drawLine(centerX, 0, centerX, longTick * 1.2f, indicatorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastX = event.getX();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += lastX - event.getX();
                lastX = event.getX();
                updateValue();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > 500) {
                    scroller.fling((int) offset, 0, -velocity, 0, 0, (int) maxOffset(), 0, 0);
                } else {
                    settle();
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    private void settle() {
        offset = Math.round(offset / stepWidth) * stepWidth;
        updateValue();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrX();
            updateValue();
            if (scroller.isFinished()) settle();
            invalidate();
        }
    }

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }
}
