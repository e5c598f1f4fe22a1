// Stand-in for the unserved GSYVideoPlayer library (com.shuyu.gsyvideoplayer): plays through android.widget.VideoView.
package com.shuyu.gsyvideoplayer.listener;

/** Playback events of a player. */
public interface VideoAllCallBack {
    void onAutoComplete(String url, Object... objects);
}
