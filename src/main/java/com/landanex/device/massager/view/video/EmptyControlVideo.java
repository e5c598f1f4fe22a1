/*
 * Video player view built on GSYVideoPlayer's StandardGSYVideoPlayer, with a bare layout and its
 * touch controls turned off: double taps do nothing, and full-screen drags do not seek or change
 * volume or brightness.
 */
package com.landanex.device.massager.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.landanex.device.R;

import org.jetbrains.annotations.Nullable;

public final class EmptyControlVideo extends StandardGSYVideoPlayer{

    public EmptyControlVideo(@Nullable Context context, @Nullable Boolean isFullFlag) {
        super(context, isFullFlag);
    }

    public EmptyControlVideo(@Nullable Context context) {
        super(context);
    }

    public EmptyControlVideo(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

   /**
    * The superclass inflates this layout in place of its standard one.
    */
   @Override
    public int getLayoutId() {
        return R.layout.layout_empty_control_video;
    }

    @Override
    protected void touchDoubleUp(@Nullable MotionEvent e) {

    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        // These are cleared only after super has run, because super's move logic may have just set
        // them from the drag distances.
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

}
