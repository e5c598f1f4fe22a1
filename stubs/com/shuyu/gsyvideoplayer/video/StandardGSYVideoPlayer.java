// Stand-in for the unserved GSYVideoPlayer library (com.shuyu.gsyvideoplayer): plays through android.widget.VideoView.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Video player: a VideoView with a back button and title at the top and a full-screen button at
 * the bottom (or the subclass's own overlay from getLayoutId). A double tap pauses or resumes; a
 * horizontal drag seeks while touch is enabled.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;

    private final VideoView videoView;
    private final TextView titleTextView;
    private final TextView backButton;
    private final TextView fullscreenButton;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GestureDetector gestureDetector;
    private String url;
    private boolean looping;
    private boolean touchWidget = true;
    private boolean pausedByManager;
    private VideoAllCallBack videoAllCallBack;
    private GSYVideoProgressListener progressListener;
    private float downX;
    private float downY;
    private int downPosition;
    private boolean moveDecided;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (progressListener != null && videoView.isPlaying()) {
                int duration = videoView.getDuration();
                int position = videoView.getCurrentPosition();
                progressListener.onProgress(duration > 0 ? position * 100 / duration : 0,
                        videoView.getBufferPercentage(), position, duration);
            }
            handler.postDelayed(this, 1000);
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        this(context, (AttributeSet) null);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        this(context, (AttributeSet) null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        titleTextView = label(context, "");
        backButton = label(context, "Back");
        fullscreenButton = label(context, "Full screen");
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        } else {
            addView(backButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
            LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            addView(titleTextView, titleParams);
            addView(fullscreenButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        videoView.setOnPreparedListener(mp -> mp.setLooping(looping));
        videoView.setOnCompletionListener(mp -> {
            if (videoAllCallBack != null) videoAllCallBack.onAutoComplete(url);
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }
        });
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(15);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** Layout of the controls over the video; 0 uses the built-in back, title and full-screen controls. */
    public int getLayoutId() {
        return 0;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public View getBackButton() {
        return backButton;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
        return true;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }

    public VideoAllCallBack getVideoAllCallBack() {
        return videoAllCallBack;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.videoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        this.progressListener = listener;
    }

    public void startPlayLogic() {
        if (url == null) return;
        GSYVideoManager.register(this);
        videoView.setVideoPath(url);
        videoView.start();
        handler.removeCallbacks(progressTick);
        handler.post(progressTick);
    }

    public void onVideoPause() {
        if (videoView.isPlaying()) {
            videoView.pause();
            pausedByManager = true;
        }
    }

    public void onVideoResume() {
        if (pausedByManager) {
            videoView.start();
            pausedByManager = false;
        }
    }

    public void release() {
        handler.removeCallbacks(progressTick);
        videoView.stopPlayback();
    }

    /** Double tap: pause or resume. */
    protected void touchDoubleUp(MotionEvent e) {
        if (videoView.isPlaying()) videoView.pause();
        else videoView.start();
    }

    /** First move of a drag: a mostly horizontal drag seeks, a vertical one would set volume or brightness. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        mChangePosition = absDeltaX >= absDeltaY;
        mChangeVolume = !mChangePosition && downX > getWidth() / 2f;
        mBrightness = !mChangePosition && !mChangeVolume;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        if (!touchWidget) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downPosition = videoView.getCurrentPosition();
                moveDecided = false;
                mChangePosition = mChangeVolume = mBrightness = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (!moveDecided && (Math.abs(dx) > 20 || Math.abs(dy) > 20)) {
                    moveDecided = true;
                    touchSurfaceMoveFullLogic(Math.abs(dx), Math.abs(dy));
                }
                if (mChangePosition && getWidth() > 0) {
                    int duration = videoView.getDuration();
                    int target = downPosition + (int) (dx / getWidth() * duration);
                    videoView.seekTo(Math.max(0, Math.min(duration, target)));
                }
                break;
            default:
                break;
        }
        return true;
    }
}
