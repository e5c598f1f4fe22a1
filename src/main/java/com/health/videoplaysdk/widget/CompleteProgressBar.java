/*
 * Draws a 270-degree open ring gauge: a grey background arc, with a coloured arc over it whose
 * sweep is proportional to mProgrees / mMax. setProgrees jumps straight to a value.
 * setTargetProgress animates from the current value over 500 ms through one reused ValueAnimator.
 * Each animator update goes to onAnimationUpdate, which writes mProgrees and asks for a redraw.
 * Both setters drop values outside 0..mMax.
 */
package com.health.videoplaysdk.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.health.videoplaysdk.util.DensityUtils;

/**
 * 不完整的圆形进度条
 */
public class CompleteProgressBar extends View implements ValueAnimator.AnimatorUpdateListener {
    private static final String TAG = "CompleteProgressBar";
    private Paint mPaint;
    /**
     * 背景进度条颜色
     */
    private int mBgProgressColor = Color.parseColor("#ededed");
    /**
     * 背景进度条宽度
     */
    private int mBgProgressWidth = 2;
    /**
     * 当前进度条颜色
     */
    private int mProgressColor = Color.parseColor("#43CEA9");
    /**
     * 圆弧进度条大小
     */
    private int mHeaderProgressSize = 16;
    /**
     * 圆弧进度条宽度
     */
    private float mProgressWidth = 10;
    private RectF mRectF = new RectF();
    private Path mPath;
    /**
     * 最大进度位
     */
    private int mMax = 100;
    /**
     * 当前进度位置
     */
    private int mProgrees = 0;
    /**
     * 设置目标进度
     */
    private int mTargetProgress = 0;
    private ValueAnimator mValueAnimator;

    private DashPathEffect mDashPathEffect;
    private Paint mPathPaint;

    public CompleteProgressBar(Context context) {
        this(context, null);
    }

    public CompleteProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The stroke becomes 5 dp in pixels, replacing the field's initial 10.
        mProgressWidth = DensityUtils.dp2px(getContext(), 5f);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPath = new Path();
        mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDashPathEffect = new DashPathEffect(new float[]{2, 4}, 0);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // setIntValues makes the animated value an Integer, so this cast holds.
        mProgrees = (int) animation.getAnimatedValue();
        // postInvalidate is used instead of invalidate; it can also be called from a non-UI
        // thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setTypeface(Typeface.DEFAULT);

        int width = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
        int height = getMeasuredHeight() - getPaddingBottom() - getPaddingTop();
        // The arc rectangle is inset from the padded content area by half of mHeaderProgressSize
        // (8 px) on every side.
        float margin = mHeaderProgressSize * 0.5f;

        /**
         * 创建矩形用于添加圆弧路径，
         * 这里绘制圆弧进度条背景
         */
        mRectF.set(getPaddingLeft() + margin, getPaddingTop() + margin,
                getPaddingLeft() + width - margin, getPaddingTop() + height - margin);
        mPath.reset();
        // Android angles run clockwise from 3 o'clock, so starting at 135 and sweeping 270 ends at
        // 45, leaving a 90-degree gap at the bottom.
        mPath.addArc(mRectF, 135, 270);
        mPaint.setColor(mBgProgressColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mProgressWidth);
        canvas.drawPath(mPath, mPaint);

        /**
         * mPaint此时要设置进度条的属性，因为底部圆弧和头部的颜色不一样
         */
        mPath.reset();
        // Example: progress 50 of 100 gives a 135-degree sweep, so the coloured arc runs from
        // lower left to the top.
        float measureProgrees = (270f * mProgrees) / mMax;
        mPath.addArc(mRectF, 135, measureProgrees);
        mPaint.setColor(mProgressColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mProgressWidth);
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * 设置进度值
     *
     * @param progrees 进度值，超出 0 到最大进度的范围时忽略
     */
    public void setProgrees(int progrees) {
        // Also resets the target, so a later setTargetProgress with the same value is ignored.
        if (progrees < 0 || progrees > mMax) return;
        mProgrees = progrees;
        mTargetProgress = progrees;
        postInvalidate();
    }

    /**
     * 设置目标进度
     *
     * @param progrees 目标进度，以动画方式从当前进度过渡
     */
    public void setTargetProgress(int progrees) {
        if (progrees < 0 || progrees > mMax) return;
        // Repeating the current value or the pending target does not restart the animation.
        if (progrees == mProgrees || progrees == mTargetProgress) return;
        mTargetProgress = progrees;
        // Created lazily once; the listener is added only here, so updates are not delivered
        // twice.
        if (mValueAnimator == null) {
            mValueAnimator = new ValueAnimator();
            mValueAnimator.setDuration(500);
            mValueAnimator.addUpdateListener(this);
        }
        // Cancelling mid-run leaves mProgrees at its last animated value, which becomes the start
        // of the new run.
        if (mValueAnimator.isRunning()) {
            mValueAnimator.cancel();
        }
        mValueAnimator.setIntValues(mProgrees, mTargetProgress);
        mValueAnimator.start();
    }
}
