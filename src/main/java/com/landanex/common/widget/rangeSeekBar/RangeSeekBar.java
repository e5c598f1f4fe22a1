package com.landanex.common.widget.rangeSeekBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.landanex.common.R;

/**
 * Horizontal seek bar over [min, max] with one thumb (rsb_mode single, the default) or two
 * (rsb_mode range). With steps set, values snap to (max - min) / steps.
 */
public class RangeSeekBar extends View {
    public static final int SEEKBAR_MODE_SINGLE = 1;
    public static final int SEEKBAR_MODE_RANGE = 2;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final int mode;
    private float minValue = 0;
    private float maxValue = 100;
    private int steps;
    private final SeekBar leftSeekBar = new SeekBar();
    private final SeekBar rightSeekBar = new SeekBar();
    private SeekBar dragging;
    private OnRangeChangedListener onRangeChangedListener;

    /** One thumb of the bar. */
    public static class SeekBar {
        private float progress;

        public float getProgress() {
            return progress;
        }
    }

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        mode = a.getInt(R.styleable.RangeSeekBar_rsb_mode, SEEKBAR_MODE_SINGLE);
        minValue = a.getFloat(R.styleable.RangeSeekBar_rsb_min, minValue);
        maxValue = a.getFloat(R.styleable.RangeSeekBar_rsb_max, maxValue);
        steps = a.getInt(R.styleable.RangeSeekBar_rsb_steps, 0);
        trackPaint.setStrokeWidth(a.getDimension(R.styleable.RangeSeekBar_rsb_progress_height, 4 * density));
        trackPaint.setColor(a.getColor(R.styleable.RangeSeekBar_rsb_progress_default_color, 0xFFE8EBED));
        thumbPaint.setColor(a.getColor(R.styleable.RangeSeekBar_rsb_progress_color, 0xFF42D7C8));
        a.recycle();
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbRadius = 10 * density;
        leftSeekBar.progress = minValue;
        rightSeekBar.progress = maxValue;
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.onRangeChangedListener = listener;
    }

    public void setRange(float min, float max) {
        this.minValue = Math.min(min, max);
        this.maxValue = Math.max(min, max);
        leftSeekBar.progress = snap(leftSeekBar.progress);
        rightSeekBar.progress = mode == SEEKBAR_MODE_RANGE ? snap(rightSeekBar.progress) : maxValue;
        invalidate();
    }

    public void setSteps(int steps) {
        this.steps = steps;
        setRange(minValue, maxValue);
    }

    /** Moves the (left) thumb to value. */
    public void setProgress(float value) {
        update(leftSeekBar, value, false);
    }

    private float snap(float value) {
        float v = Math.max(minValue, Math.min(maxValue, value));
        if (steps > 0 && maxValue > minValue) {
            float step = (maxValue - minValue) / steps;
            v = minValue + Math.round((v - minValue) / step) * step;
        }
        return v;
    }

    private void update(SeekBar bar, float value, boolean fromUser) {
        float v = snap(value);
        if (mode == SEEKBAR_MODE_RANGE) {
            v = bar == leftSeekBar ? Math.min(v, rightSeekBar.progress) : Math.max(v, leftSeekBar.progress);
        }
        bar.progress = v;
        invalidate();
        if (onRangeChangedListener != null) {
            onRangeChangedListener.onRangeChanged(this, leftSeekBar.progress,
                    mode == SEEKBAR_MODE_RANGE ? rightSeekBar.progress : maxValue, fromUser);
        }
    }

    // ---- geometry; VerticalRangeSeekBar runs the axis from bottom to top ----

    protected boolean isVertical() {
        return false;
    }

    private float axisLength() {
        return (isVertical() ? getHeight() : getWidth()) - 2 * thumbRadius;
    }

    private float position(float value) {
        float fraction = maxValue > minValue ? (value - minValue) / (maxValue - minValue) : 0;
        return thumbRadius + fraction * axisLength();
    }

    private float valueAt(MotionEvent event) {
        float pos = isVertical() ? getHeight() - event.getY() : event.getX();
        float fraction = (pos - thumbRadius) / Math.max(1f, axisLength());
        return minValue + Math.max(0, Math.min(1, fraction)) * (maxValue - minValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int thickness = Math.round(thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        if (isVertical()) {
            setMeasuredDimension(resolveSize(thickness, widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        } else {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(thickness, heightMeasureSpec));
        }
    }

    private void drawLine(Canvas canvas, float from, float to, Paint paint) {
        if (isVertical()) {
            float x = getWidth() / 2f;
            canvas.drawLine(x, getHeight() - from, x, getHeight() - to, paint);
        } else {
            float y = getHeight() / 2f;
            canvas.drawLine(from, y, to, y, paint);
        }
    }

    private void drawThumb(Canvas canvas, float pos) {
        if (isVertical()) canvas.drawCircle(getWidth() / 2f, getHeight() - pos, thumbRadius, thumbPaint);
        else canvas.drawCircle(pos, getHeight() / 2f, thumbRadius, thumbPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawLine(canvas, thumbRadius, thumbRadius + axisLength(), trackPaint);
        float left = position(leftSeekBar.progress);
        float start = mode == SEEKBAR_MODE_RANGE ? left : thumbRadius;
        float end = mode == SEEKBAR_MODE_RANGE ? position(rightSeekBar.progress) : left;
        thumbPaint.setStrokeWidth(trackPaint.getStrokeWidth());
        thumbPaint.setStrokeCap(Paint.Cap.ROUND);
        drawLine(canvas, start, end, thumbPaint);
        drawThumb(canvas, left);
        if (mode == SEEKBAR_MODE_RANGE) drawThumb(canvas, end);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float value = valueAt(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = leftSeekBar;
                if (mode == SEEKBAR_MODE_RANGE
                        && Math.abs(value - rightSeekBar.progress) < Math.abs(value - leftSeekBar.progress)) {
                    dragging = rightSeekBar;
                }
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (onRangeChangedListener != null) {
                    onRangeChangedListener.onStartTrackingTouch(this, dragging == leftSeekBar);
                }
                update(dragging, value, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging != null) update(dragging, value, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != null) {
                    if (onRangeChangedListener != null) {
                        onRangeChangedListener.onStopTrackingTouch(this, dragging == leftSeekBar);
                    }
                    dragging = null;
                }
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
