// Stand-in for the unserved GSYVideoPlayer library (com.shuyu.gsyvideoplayer): plays through android.widget.VideoView.
package com.shuyu.gsyvideoplayer.listener;

/** Progress of the playing video: percent played, percent buffered, position and duration in ms. */
public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
