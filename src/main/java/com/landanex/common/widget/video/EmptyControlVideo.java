/*
 * Video player view on the standard GSY player that loads its own control layout and ignores
 * double taps and surface drags.
 */
package com.landanex.common.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.landanex.common.R;

import org.jetbrains.annotations.Nullable;

public final class EmptyControlVideo extends StandardGSYVideoPlayer {

    /**
     * Empty body swallows double-tap events instead of letting the base player handle them.
     */
    @Override
    protected void touchDoubleUp(@Nullable MotionEvent e) {

    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        // Clearing all three flags after the base logic means a drag never becomes a seek, volume
        // or brightness change, whatever the base class chose.
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    public EmptyControlVideo(@Nullable Context context, @Nullable Boolean fullFlag) {
        super(context, fullFlag);
    }

    public EmptyControlVideo(@Nullable Context context) {
        super(context);
    }

    public EmptyControlVideo(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_empty_control_video;
    }

}
