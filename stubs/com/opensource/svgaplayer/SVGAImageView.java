// Stand-in for the unserved library SVGAPlayer (com.opensource.svgaplayer): the view that plays an animation.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Keeps the loaded animation and its playing state; frames are not drawn.
 */
public class SVGAImageView extends AppCompatImageView {
    private SVGAVideoEntity videoItem;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        animating = videoItem != null;
        invalidate();
    }

    public void stopAnimation() {
        animating = false;
        invalidate();
    }
}
