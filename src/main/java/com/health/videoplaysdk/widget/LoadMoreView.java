/*
 * Shows one centered image that rotates continuously. The constructor adds an ImageView and builds
 * a 1-second linear, endlessly repeating 0 to 360 degree rotation about the image centre. The
 * rotation starts when the view is attached to a window and is cleared when it is detached, so it
 * runs only while on screen. onMeasure makes the view a square whose side is the image's diagonal.
 */
package com.health.videoplaysdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.health.videoplaysdk.R;

/**
 * 旋转加载更多View
 */
public class LoadMoreView extends FrameLayout {

    private ImageView mLoadingImage;
    private RotateAnimation mRotateAnimation;

    public LoadMoreView(Context context) {
        this(context, null);
    }

    public LoadMoreView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mLoadingImage = new ImageView(context);
        mLoadingImage.setImageResource(R.drawable.hv_icon_load_more_gray);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        this.addView(mLoadingImage, lp);

        // RELATIVE_TO_SELF with 0.5 puts the pivot at the image's own centre.
        mRotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setDuration(1000);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        // Restarting after 360 degrees lands on the same angle as 0, so the linear spin shows no
        // jump.
        mRotateAnimation.setRepeatMode(Animation.RESTART);
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mLoadingImage.startAnimation(mRotateAnimation);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mLoadingImage.clearAnimation();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The image is measured with the same specs this view received.
        mLoadingImage.measure(widthMeasureSpec, heightMeasureSpec);
        int width = mLoadingImage.getMeasuredHeight();
        int height = mLoadingImage.getMeasuredWidth();

        // 取图片对角线长度作为边长，保证旋转时不被裁剪
        int l = (int) Math.ceil(Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2)));

        // Overrides the size picked by super.onMeasure.
        setMeasuredDimension(l, l);
    }
}
