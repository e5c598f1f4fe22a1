package com.landanex.common.widget.indicatorSeekBar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.landanex.common.R;

/**
 * Seek bar from min to max with tickCount ticks (tick marks and tick texts under the track), a
 * thumb, and an indicator above the thumb showing the progress or the nearest tick's text. A drag
 * moves the progress freely and snaps it to the nearest tick when released. Built in layouts
 * (isb_* attributes) or in code through with(context).
 */
public class IndicatorSeekBar extends View {
    private final float density;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private float min = 0;
    private float max = 100;
    private float progress = 0;
    private int tickCount = 0;
    private CharSequence[] tickTexts;
    private CharSequence[] indicatorTexts;
    private boolean showTickTexts;
    private boolean bothEndsTickTextsOnly;
    private int tickTextBothEndsOffset;
    private int showIndicatorType;
    private int showTickMarksType;
    private int tickMarksSize;
    private boolean tickMarksEndsHide;
    private boolean tickMarksSweptHide;
    private boolean showThumbText;
    private boolean userSeekable = true;
    private boolean roundedCorners = true;
    private String indicatorTextFormat;
    private int thumbSize;
    private Drawable thumbDrawable;
    private int thumbColor = 0xFF42D7C8;
    private int trackBackgroundColor = 0xFFE8EBED;
    private int trackProgressColor = 0xFF42D7C8;
    private int trackBackgroundSize;
    private int trackProgressSize;
    private ColorStateList tickMarksColor = ColorStateList.valueOf(0xFFB4B4B4);
    private int tickTextsColor = 0xFF8A9199;
    private int indicatorColor = 0xFF42D7C8;
    private int indicatorTextColor = 0xFFFFFFFF;
    private int indicatorTextSize;

    private OnSeekChangeListener onSeekChangeListener;
    private OnSeekChangeStopListener onSeekChangeStopListener;

    public IndicatorSeekBar(Context context) {
        this(context, (AttributeSet) null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        thumbSize = dp(14);
        trackBackgroundSize = dp(2);
        trackProgressSize = dp(2);
        indicatorTextSize = sp(14);
        textPaint.setTextSize(sp(13));
        textPaint.setTextAlign(Paint.Align.CENTER);
        indicatorPaint.setTextAlign(Paint.Align.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar);
        min = a.getFloat(R.styleable.IndicatorSeekBar_isb_min, min);
        max = a.getFloat(R.styleable.IndicatorSeekBar_isb_max, max);
        progress = a.getFloat(R.styleable.IndicatorSeekBar_isb_progress, min);
        tickCount = a.getInt(R.styleable.IndicatorSeekBar_isb_ticks_count, 0);
        showTickTexts = a.getBoolean(R.styleable.IndicatorSeekBar_isb_show_tick_texts, false);
        showIndicatorType = a.getInt(R.styleable.IndicatorSeekBar_isb_show_indicator, 0);
        userSeekable = a.getBoolean(R.styleable.IndicatorSeekBar_isb_user_seekable, true);
        trackProgressColor = a.getColor(R.styleable.IndicatorSeekBar_isb_track_progress_color, trackProgressColor);
        trackBackgroundColor = a.getColor(R.styleable.IndicatorSeekBar_isb_track_background_color, trackBackgroundColor);
        thumbColor = a.getColor(R.styleable.IndicatorSeekBar_isb_thumb_color, thumbColor);
        a.recycle();
    }

    private IndicatorSeekBar(Builder b) {
        this(b.context, (AttributeSet) null);
        min = b.min;
        max = b.max;
        progress = b.progress;
        tickCount = b.tickCount;
        tickTexts = b.tickTexts;
        indicatorTexts = b.indicatorTexts;
        showTickTexts = b.showTickTexts;
        tickTextBothEndsOffset = dp(b.tickTextBothEndsOffset);
        showIndicatorType = b.showIndicatorType;
        showTickMarksType = b.showTickMarksType;
        tickMarksSize = dp(b.tickMarksSize);
        tickMarksEndsHide = b.tickMarksEndsHide;
        tickMarksSweptHide = b.tickMarksSweptHide;
        if (indicatorTexts == null) indicatorTexts = b.tickMarksCustomArray;
        showThumbText = b.showThumbText;
        userSeekable = b.userSeekable;
        roundedCorners = b.trackRoundedCorners;
        if (b.thumbSize > 0) thumbSize = dp(b.thumbSize);
        thumbDrawable = b.thumbDrawable;
        if (b.thumbColor != null) thumbColor = b.thumbColor;
        if (b.trackBackgroundColor != null) trackBackgroundColor = b.trackBackgroundColor;
        if (b.trackProgressColor != null) trackProgressColor = b.trackProgressColor;
        if (b.trackBackgroundSize > 0) trackBackgroundSize = dp(b.trackBackgroundSize);
        if (b.trackProgressSize > 0) trackProgressSize = dp(b.trackProgressSize);
        if (b.tickMarksColor != null) tickMarksColor = b.tickMarksColor;
        if (b.tickTextsColor != null) tickTextsColor = b.tickTextsColor;
        if (b.indicatorColor != null) indicatorColor = b.indicatorColor;
        if (b.indicatorTextColor != null) indicatorTextColor = b.indicatorTextColor;
        if (b.indicatorTextSize > 0) indicatorTextSize = sp(b.indicatorTextSize);
        if (b.tickTextsTypeFace != null) textPaint.setTypeface(b.tickTextsTypeFace);
        progress = clamp(progress);
    }

    private int dp(float v) {
        return Math.round(v * density);
    }

    private int sp(float v) {
        return Math.round(v * getContext().getResources().getDisplayMetrics().scaledDensity);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    // ---- progress ----

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        progress = clamp(progress);
        invalidate();
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    public void setProgress(float progress) {
        updateProgress(progress, false);
    }

    public void setProgress(int progress) {
        updateProgress(progress, false);
    }

    /** Progress between two neighbouring ticks (the whole range when there are fewer than 2 ticks). */
    public int getSeekBarSegment() {
        return tickCount > 1 ? Math.round((max - min) / (tickCount - 1)) : Math.round(max - min);
    }

    /** Moves the thumb to tick number segment. */
    public void setProgressFromSegment(int segment) {
        setProgress(tickCount > 1 ? min + segment * (max - min) / (tickCount - 1) : min + segment * getSeekBarSegment());
    }

    private void updateProgress(float value, boolean fromUser) {
        float newProgress = clamp(value);
        if (newProgress == progress) {
            invalidate();
            return;
        }
        progress = newProgress;
        invalidate();
        if (onSeekChangeListener != null) {
            SeekParams params = new SeekParams(this);
            params.progress = getProgress();
            params.progressFloat = progress;
            params.fromUser = fromUser;
            onSeekChangeListener.onSeeking(params);
        }
    }

    // ---- settings ----

    public Drawable getThumbDrawable() {
        return thumbDrawable;
    }

    public void setThumbDrawable(Drawable thumbDrawable) {
        this.thumbDrawable = thumbDrawable;
        invalidate();
    }

    public int getTrackProgressColor() {
        return trackProgressColor;
    }

    public void setTrackProgressColor(int trackProgressColor) {
        this.trackProgressColor = trackProgressColor;
        invalidate();
    }

    public int getTickCount() {
        return tickCount;
    }

    public void setTickCount(int tickCount) {
        this.tickCount = tickCount;
        requestLayout();
        invalidate();
    }

    /** Texts under the ticks, one per tick. */
    public void customTickTexts(String[] tickTexts) {
        this.tickTexts = tickTexts;
        requestLayout();
        invalidate();
    }

    public void showBothEndsTickTextsOnly(boolean onlyBothEnds) {
        this.bothEndsTickTextsOnly = onlyBothEnds;
        invalidate();
    }

    /** Indicator text with the placeholders ${PROGRESS} and ${TICK_TEXT}. */
    public void setIndicatorTextFormat(String format) {
        this.indicatorTextFormat = format;
        invalidate();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.onSeekChangeListener = listener;
    }

    public void setOnSeekChangeStopListener(OnSeekChangeStopListener listener) {
        this.onSeekChangeStopListener = listener;
    }

    // ---- geometry ----

    private int nearestTick() {
        if (tickCount < 2) return -1;
        return Math.round((progress - min) / (max - min) * (tickCount - 1));
    }

    private CharSequence tickText(int tick) {
        if (tickTexts != null && tick >= 0 && tick < tickTexts.length) return tickTexts[tick];
        if (tickCount < 2) return "";
        return String.valueOf(Math.round(min + tick * (max - min) / (tickCount - 1)));
    }

    private String indicatorText() {
        int tick = nearestTick();
        String tickText = tick >= 0 && indicatorTexts != null && tick < indicatorTexts.length
                ? String.valueOf(indicatorTexts[tick]) : String.valueOf(tickText(tick));
        if (indicatorTextFormat != null) {
            return indicatorTextFormat.replace("${PROGRESS}", String.valueOf(getProgress()))
                    .replace("${TICK_TEXT}", tickText);
        }
        return indicatorTexts != null && tick >= 0 ? tickText : String.valueOf(getProgress());
    }

    private float indicatorHeight() {
        return showIndicatorType != 0 ? indicatorTextSize + dp(14) : 0;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbSize / 2f + tickTextBothEndsOffset;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbSize / 2f - tickTextBothEndsOffset;
    }

    private float trackY() {
        return getPaddingTop() + indicatorHeight() + thumbSize / 2f;
    }

    private float thumbX() {
        float fraction = max > min ? (progress - min) / (max - min) : 0;
        return trackLeft() + fraction * (trackRight() - trackLeft());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float height = getPaddingTop() + indicatorHeight() + thumbSize + getPaddingBottom();
        if (showTickTexts || showThumbText) height += textPaint.getTextSize() + dp(8);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.round(height), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = trackY();
        float left = trackLeft();
        float right = trackRight();
        float x = thumbX();
        trackPaint.setStrokeCap(roundedCorners ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        trackPaint.setColor(trackBackgroundColor);
        trackPaint.setStrokeWidth(trackBackgroundSize);
        canvas.drawLine(left, y, right, y, trackPaint);
        trackPaint.setColor(trackProgressColor);
        trackPaint.setStrokeWidth(trackProgressSize);
        canvas.drawLine(left, y, x, y, trackPaint);

        for (int i = 0; tickCount > 1 && i < tickCount; i++) {
            float tx = left + i * (right - left) / (tickCount - 1);
            boolean passed = tx <= x;
            boolean hidden = (tickMarksEndsHide && (i == 0 || i == tickCount - 1)) || (tickMarksSweptHide && passed);
            if (showTickMarksType != 0 && !hidden) {
                tickPaint.setColor(tickMarksColor.getColorForState(
                        passed ? new int[]{android.R.attr.state_selected} : new int[0], tickMarksColor.getDefaultColor()));
                if (showTickMarksType == 3) {
                    tickPaint.setStrokeWidth(dp(1));
                    canvas.drawLine(tx, y - dp(4), tx, y + dp(4), tickPaint);
                } else {
                    canvas.drawCircle(tx, y, tickMarksSize > 0 ? tickMarksSize / 2f : dp(3), tickPaint);
                }
            }
            if (showTickTexts && (!bothEndsTickTextsOnly || i == 0 || i == tickCount - 1)) {
                textPaint.setColor(tickTextsColor);
                canvas.drawText(String.valueOf(tickText(i)), tx, y + thumbSize / 2f + dp(4) - textPaint.ascent(), textPaint);
            }
        }

        if (thumbDrawable != null) {
            int half = thumbSize / 2;
            thumbDrawable.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
            thumbDrawable.draw(canvas);
        } else {
            tickPaint.setColor(thumbColor);
            canvas.drawCircle(x, y, thumbSize / 2f, tickPaint);
        }
        if (showThumbText) {
            textPaint.setColor(thumbColor);
            canvas.drawText(String.valueOf(getProgress()), x, y + thumbSize / 2f + dp(4) - textPaint.ascent(), textPaint);
        }
        if (showIndicatorType != 0) {
            String text = indicatorText();
            indicatorPaint.setTextSize(indicatorTextSize);
            float w = indicatorPaint.measureText(text) + dp(12);
            float top = getPaddingTop();
            rect.set(x - w / 2, top, x + w / 2, top + indicatorTextSize + dp(8));
            indicatorPaint.setColor(indicatorColor);
            canvas.drawRoundRect(rect, dp(4), dp(4), indicatorPaint);
            indicatorPaint.setColor(indicatorTextColor);
            canvas.drawText(text, x, rect.centerY() - (indicatorPaint.ascent() + indicatorPaint.descent()) / 2f, indicatorPaint);
        }
    }

    // ---- touch ----

    private float progressAt(float touchX) {
        float fraction = (touchX - trackLeft()) / Math.max(1f, trackRight() - trackLeft());
        return min + Math.max(0, Math.min(1, fraction)) * (max - min);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!userSeekable || !isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (onSeekChangeListener != null) onSeekChangeListener.onStartTrackingTouch(this);
                updateProgress(progressAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                updateProgress(progressAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tickCount > 1) {
                    float step = (max - min) / (tickCount - 1);
                    updateProgress(min + Math.round((progress - min) / step) * step, true);
                }
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                if (onSeekChangeListener != null) onSeekChangeListener.onStopTrackingTouch(this);
                if (onSeekChangeStopListener != null) onSeekChangeStopListener.onStop(this);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Told when the user lets go of the thumb, with the seek bar at its final progress. */
    public interface OnSeekChangeStopListener {
        void onStop(IndicatorSeekBar seekBar);
    }

    /** Settings of a seek bar built in code; sizes are in dp, text sizes in sp. */
    public static class Builder {
        final Context context;
        float min = 0;
        float max = 100;
        float progress = 0;
        int tickCount;
        CharSequence[] tickTexts;
        CharSequence[] indicatorTexts;
        boolean showTickTexts;
        int tickTextBothEndsOffset;
        int showIndicatorType;
        int showTickMarksType;
        boolean showThumbText;
        boolean userSeekable = true;
        boolean trackRoundedCorners = true;
        int thumbSize;
        Drawable thumbDrawable;
        Integer thumbColor;
        Integer trackBackgroundColor;
        Integer trackProgressColor;
        int trackBackgroundSize;
        int trackProgressSize;
        ColorStateList tickMarksColor;
        Integer tickTextsColor;
        Integer indicatorColor;
        Integer indicatorTextColor;
        CharSequence[] tickMarksCustomArray;
        int tickMarksSize;
        boolean tickMarksEndsHide;
        boolean tickMarksSweptHide;
        int indicatorTextSize;
        Typeface tickTextsTypeFace;

        Builder(Context context) {
            this.context = context;
        }

        public Builder max(float max) {
            this.max = max;
            return this;
        }

        public Builder max(int max) {
            return max((float) max);
        }

        public Builder min(float min) {
            this.min = min;
            return this;
        }

        public Builder min(int min) {
            return min((float) min);
        }

        public Builder progress(float progress) {
            this.progress = progress;
            return this;
        }

        public Builder tickCount(int tickCount) {
            this.tickCount = tickCount;
            return this;
        }

        public Builder tickTextsArray(CharSequence[] tickTexts) {
            this.tickTexts = tickTexts;
            return this;
        }

        public Builder indicatorTextArray(CharSequence[] indicatorTexts) {
            this.indicatorTexts = indicatorTexts;
            return this;
        }

        public Builder showTickTexts(boolean show) {
            this.showTickTexts = show;
            return this;
        }

        public Builder tickTextBothEndsOffset(int offset) {
            this.tickTextBothEndsOffset = offset;
            return this;
        }

        /** 0: no indicator; any other type: a rounded label above the thumb. */
        public Builder showIndicatorType(int type) {
            this.showIndicatorType = type;
            return this;
        }

        /** 0: no tick marks; 3: short lines; any other type: dots. */
        public Builder showTickMarksType(int type) {
            this.showTickMarksType = type;
            return this;
        }

        public Builder showThumbText(boolean show) {
            this.showThumbText = show;
            return this;
        }

        public Builder userSeekable(boolean seekable) {
            this.userSeekable = seekable;
            return this;
        }

        public Builder trackRoundedCorners(boolean rounded) {
            this.trackRoundedCorners = rounded;
            return this;
        }

        public Builder thumbSize(int dp) {
            this.thumbSize = dp;
            return this;
        }

        public Builder thumbDrawable(Drawable drawable) {
            this.thumbDrawable = drawable;
            return this;
        }

        public Builder thumbColor(int color) {
            this.thumbColor = color;
            return this;
        }

        public Builder trackBackgroundColor(int color) {
            this.trackBackgroundColor = color;
            return this;
        }

        public Builder trackProgressColor(int color) {
            this.trackProgressColor = color;
            return this;
        }

        public Builder trackBackgroundSize(int dp) {
            this.trackBackgroundSize = dp;
            return this;
        }

        public Builder trackProgressSize(int dp) {
            this.trackProgressSize = dp;
            return this;
        }

        public Builder tickMarksColor(int color) {
            return tickMarksColor(ColorStateList.valueOf(color));
        }

        public Builder tickMarksColor(ColorStateList colors) {
            this.tickMarksColor = colors;
            return this;
        }

        /** Values of the ticks; the indicator shows them when no indicator texts are given. */
        public Builder tickMarksCustomArray(CharSequence[] values) {
            this.tickMarksCustomArray = values;
            return this;
        }

        public Builder tickMarksSize(int dp) {
            this.tickMarksSize = dp;
            return this;
        }

        /** Hides the marks of the first and last tick. */
        public Builder tickMarksEndsHide(boolean hide) {
            this.tickMarksEndsHide = hide;
            return this;
        }

        /** Hides the marks the thumb has passed. */
        public Builder tickMarksSweptHide(boolean hide) {
            this.tickMarksSweptHide = hide;
            return this;
        }

        public Builder tickTextsColor(int color) {
            this.tickTextsColor = color;
            return this;
        }

        public Builder tickTextsTypeFace(Typeface typeface) {
            this.tickTextsTypeFace = typeface;
            return this;
        }

        public Builder indicatorColor(int color) {
            this.indicatorColor = color;
            return this;
        }

        public Builder indicatorTextColor(int color) {
            this.indicatorTextColor = color;
            return this;
        }

        public Builder indicatorTextSize(int sp) {
            this.indicatorTextSize = sp;
            return this;
        }

        public IndicatorSeekBar build() {
            return new IndicatorSeekBar(this);
        }
    }
}
