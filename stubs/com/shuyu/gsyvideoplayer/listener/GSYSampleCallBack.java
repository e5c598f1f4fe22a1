// Stand-in for the unserved GSYVideoPlayer library (com.shuyu.gsyvideoplayer): plays through android.widget.VideoView.
package com.shuyu.gsyvideoplayer.listener;

/** VideoAllCallBack that does nothing; override the events you need. */
public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onAutoComplete(String url, Object... objects) {
    }
}
