/*
 * Draws a pill-shaped track: a rectangle with semicircular ends whose diameter equals the view
 * height. It fills the track from the left in proportion to mCurrentProgress / mMax, then draws
 * thin vertical tick marks at the positions set by setKedu. Colours, starting progress, max and
 * tick width come from XML attributes, with defaults. Each setter replaces its state and calls
 * invalidate, and onDraw recomputes all geometry from the current size. In wrap_content or
 * unspecified measure modes each side falls back to 30 px.
 */
package com.health.videoplaysdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.health.videoplaysdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自绘横向进度条，两端为半圆，支持刻度点的显示
 */
public class HorizontalProgressBar extends View {
    private static final String TAG = "HorizontalProgressBar";

    /**
     * Tick positions in progress units; each is drawn at w * value / mMax.
     */
    private List<Float> points = new ArrayList<>();
    /**
     * 进度
     */
    private int mCurrentProgress;
    /**
     * 最大进度
     */
    private int mMax;
    /**
     * 进度条的颜色
     */
    private int backgroundColor;
    /**
     * 已走的进度条颜色
     */
    private int progressColor;
    /**
     * 超越的点的颜色
     */
    private int pointForwardColor;

    /**
     * 未超越的点的颜色
     */
    private int pointBackgroundColor;

    private float pointWidth;

    /**
     * 画笔
     */
    Paint backgroundPaint;

    Paint progressPaint;

    Paint pointFPaint;

    Paint pointBPaint;

    private RectF leftRect;
    private RectF rightRect;

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBar);
        mCurrentProgress = typedArray.getInt(R.styleable.HorizontalProgressBar_progress, 0);
        mMax = typedArray.getInt(R.styleable.HorizontalProgressBar_maxProgress, 100);
        backgroundColor = typedArray.getColor(R.styleable.HorizontalProgressBar_backgroundColor, Color.parseColor("#FFE2E2E2"));
        progressColor = typedArray.getColor(R.styleable.HorizontalProgressBar_progressColor, Color.parseColor("#FFFB6C6A"));
        pointForwardColor = typedArray.getColor(R.styleable.HorizontalProgressBar_pointForwardColor, Color.parseColor("#FFE95351"));
        pointBackgroundColor = typedArray.getColor(R.styleable.HorizontalProgressBar_pointBackgroundColor, Color.parseColor("#FFD0D0D0"));
        // getDimension converts the attribute to pixels, while the 4f fallback is already taken as
        // pixels.
        pointWidth = typedArray.getDimension(R.styleable.HorizontalProgressBar_pointWidth, 4f);

        typedArray.recycle();

        initView();
    }

    private void initView() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);

        progressPaint = new Paint();
        progressPaint.setColor(progressColor);

        pointFPaint = new Paint();
        pointFPaint.setColor(pointForwardColor);

        pointBPaint = new Paint();
        pointBPaint.setColor(pointBackgroundColor);

        leftRect = new RectF();
        rightRect = new RectF();
    }


    /**
     * The spec size is kept only for EXACTLY; AT_MOST and UNSPECIFIED both give 30 px.
     */
    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int height = MeasureSpec.getSize(measureSpec);

        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            height = 30;
        }

        return height;
    }

    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int width = MeasureSpec.getSize(measureSpec);

        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            width = 30;
        }
        return width;
    }

    /**
     * Copies the given values, replacing any earlier ticks.
     */
    public void setKedu(List<Float> kedu) {
        points.clear();
        points.addAll(kedu);
        invalidate();
    }

    public void setProgress(int progress) {
        this.mCurrentProgress = progress;
        invalidate();
    }

    public void setMax(int max) {
        this.mMax = max;
        invalidate();
    }

    public void clearPoints() {
        points.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A max of zero or less draws nothing and avoids dividing by zero below.
        if (mMax <= 0) return;
        int h = getHeight();
        int w = getWidth();

        //中间矩形
        canvas.drawRect((float) (h * 0.5), 0, w - (float) (h * 0.5) + 1, h, backgroundPaint);
        leftRect.setEmpty();
        leftRect.set(0, 0, h, h);
        // With useCenter false a filled 180-degree arc closes along its chord through the centre,
        // giving a half disk.
        canvas.drawArc(leftRect, 90f, 180f, false, backgroundPaint);
        rightRect.setEmpty();
        rightRect.set(w - h, 0, w, h);
        canvas.drawArc(rightRect, -90f, 180f, false, backgroundPaint);

        // Progress maps onto the full width: w 200 with 30 of 100 gives x 60.
        float point = (float) mCurrentProgress / (float) mMax * (float) w;

        //绘制左右进度条
        if (point <= (float) (h * 0.5)) {
            // Example: h 20, point 5 gives 0.5, so the arc starts at 135 and sweeps 90 around the
            // leftmost point; the filled segment is cut by a chord.
            float tanheta = point / (float) (h * 0.5);
            canvas.drawArc(leftRect, 180f - 90f * tanheta, 180f * tanheta, false, progressPaint);
        } else if (point > (float) (h * 0.5) && point <= w - (float) (h * 0.5)) {
            canvas.drawArc(leftRect, 90f, 180f, false, progressPaint);
            canvas.drawRect((float) (h * 0.5), 0, point, h, progressPaint);
        } else if (point > w - (float) (h * 0.5)) {
            canvas.drawArc(leftRect, 90f, 180f, false, progressPaint);
            canvas.drawRect((float) (h * 0.5), 0, w - (float) (h * 0.5) + 1, h, progressPaint);
            canvas.drawArc(rightRect, -90f, 180f, false, progressPaint);
            // Example: w 200, h 20, point 195 gives 5 / 10 = 0.5, so an arc from -45 sweeping 90
            // around the rightmost point is covered again.
            float toright = (float) (w - point) / (float) (h * 0.5);
            canvas.drawArc(rightRect, 0f + (-90f) * toright, 180f * toright, false, backgroundPaint);
        }

        if (points==null) return;
        //绘制刻度点
        for (int i = 0; i < points.size(); i++){
            // Example: w 200, mMax 100, value 25 puts the tick at x 50; a tick at or left of the
            // progress x uses the forward colour.
            float forBit = w * (points.get(i) / mMax);
            if (forBit <= point){
                canvas.drawRect(forBit,0,forBit+pointWidth,h,pointFPaint);
            }else {
                canvas.drawRect(forBit,0,forBit+pointWidth,h,pointBPaint);
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size chosen by super.onMeasure with the 30 px fallback rules.
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }
}
