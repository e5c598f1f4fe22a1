/*
 * A video view that renders a MediaPlayer onto the SurfaceTexture of a TextureView and tracks a
 * current and a target playback state. setVideoPath or openVideo remember the Uri, but the player
 * is only created once the surface is available; onSurfaceTextureAvailable then reopens the stored
 * Uri. openVideo prepares asynchronously, and mPreparedListener compares the target state to
 * decide whether to start and restore a saved seek. start, pause, seekTo, setVolume and release
 * check the current state first, and the inner MediaPlayer listeners forward each event to the
 * listener registered from outside. A main-looper Handler runs delayed pauses and repeated loops
 * over a segment.
 */
package com.health.videoplaysdk.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.health.videoplaysdk.common.LogUtil;

import java.io.IOException;

/**
 * The view registers itself as its own SurfaceTextureListener in initVideoView, so each
 * constructor has to call that method.
 */
public class TextureVideoView extends TextureView implements
        TextureView.SurfaceTextureListener {
    /**
     * The player is created lazily in openVideo and reused across reopens. It is set to null only
     * by release.
     */
    private MediaPlayer mMediaPlayer = null;
    /**
     * Holds the SurfaceTexture from the first onSurfaceTextureAvailable call. Nothing in this
     * class clears it again, so openVideo works only after that first callback.
     */
    private SurfaceTexture mSurfaceHolder = null;
    /**
     * This is the Surface wrapper handed to the player. The view owns it and releases it whenever
     * it is replaced or the player is released.
     */
    private Surface mSurface = null;

    //播放器状态
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_RELEASED = 5;

    /**
     * Message code for a pending delayed pause, posted by pauseDelayed and handled by calling
     * pause().
     */
    private static final int HANDLER_MESSAGE_PARSE = 0;
    /**
     * Message code for the segment loop that loopDelayed starts and that re-posts itself.
     */
    private static final int HANDLER_MESSAGE_LOOP = 1;


    // 视频的宽高
    private int mVideoWidth;
    /**
     * Video dimensions stay 0 until a prepare completes, and are read from the player in
     * onPrepared.
     */
    private int mVideoHeight;

    //播放文件地址
    private Uri mUri;

    //当前状态
    private int mCurrentState = STATE_IDLE;

    //目标状态
    private int mTargetState = STATE_IDLE;

    //视频资源总时长
    private int mDuration;

    /**
     * The last path given to setVideoPath. openVideo sets it back to null when opening fails.
     */
    private String path;

    //是否自动播放 默认为手动播放
    private boolean autoPlay = false;

    /**
     * 是否销毁
     */
    private boolean isDestory = false;

    // 音量
    private float mVolume = 0.5f;

    //视频资源是否循环播放
    boolean isloop = true;

    /**
     * The last position accepted by seekTo, in milliseconds. A later prepare with target
     * STATE_PLAYING seeks back to it, and completion resets it to 0.
     */
    private long mSeekWhenPrepared;
    /**
     * An external progress callback, told about start, pause and release through handlePlayer
     * flags.
     */
    private HandleVideo video_handler;
    /**
     * The Handler is created on the thread that builds the view, so its messages run on that
     * thread's looper, normally the UI thread.
     */
    private Handler mVideoHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_MESSAGE_PARSE:
                    pause();
                    break;
                case HANDLER_MESSAGE_LOOP:
                    // The loop only continues while the player is actually playing. A pause or a
                    // completed clip drops the chain, because no new message is posted.
                    if(isPlaying()){
                        seekTo(msg.arg1);
                        // Re-posts the same start position and interval, so the segment repeats
                        // every arg2 milliseconds until playback stops.
                        mVideoHandler.sendMessageDelayed(mVideoHandler.obtainMessage(TextureVideoView.HANDLER_MESSAGE_LOOP, msg.arg1, msg.arg2), msg.arg2);
                    }
                    break;
            }
            return true;
        }
    });

    private OnPlayStateListener mOnPlayStateListener;

    public TextureVideoView(Context context) {
        super(context);
        initVideoView();
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView();
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initVideoView();
    }

    //处理视频进度的接口
    public interface HandleVideo {
        /**
         * Arguments passed by this view are (false,false,false) on start, (false,false,true) on
         * pause and (true,false,true) on release.
         */
        public void handlePlayer(boolean reset, boolean remove, boolean pause);

        public void havePlay();

        public void progress();
    }

    protected void initVideoView() {
        mVideoWidth = 0;
        mVideoHeight = 0;
        setSurfaceTextureListener(this);
        mCurrentState = STATE_IDLE;
        mTargetState = STATE_IDLE;
    }

    /**
     * The target is set before opening; openVideo then replaces it from autoPlay when it gets as
     * far as preparing. A null path changes only the target and the stored path.
     */
    public void setVideoPath(String path) {
        mTargetState = STATE_PREPARED;
        this.path = path;
        LogUtil.log("path:___" + path);
        if (path != null) {
            // If no surface exists yet, openVideo just stores the Uri, and playback setup waits
            // for onSurfaceTextureAvailable.
            openVideo(Uri.parse(path));
        }
    }

    /**
     * When views surface was created, we can init media player
     * 当view的surface创建后 我们可以初始化多媒体播放器了
     *
     * @param surface
     * @param width
     * @param height
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // This is true only on the very first callback, because mSurfaceHolder is never reset to
        // null.
        boolean initSurface = mSurfaceHolder == null;
        mSurfaceHolder = surface;

        // When a player already exists, the new texture is wrapped and handed to it before the
        // previous Surface is released, so the player is never left pointing at a released
        // Surface.
        if (mMediaPlayer != null) {
            Surface sur= new Surface(surface);
            mMediaPlayer.setSurface(sur);
            if (mSurface != null) {
                mSurface.release();
            }
            mSurface = sur;
        }
        LogUtil.logTaggedDetail(TAG, width+ "________" + height);
        LogUtil.logTagged(TAG, "Texture mediaplayer  创建" + initSurface);

            // Reopens the stored Uri only on the first surface, and not when the view is paused or
            // in error. A view released while paused keeps STATE_PAUSED and so is not reopened
            // here.
            if (initSurface && mCurrentState != STATE_PAUSED && mCurrentState != STATE_ERROR){
                reOpen();
            }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        LogUtil.logTaggedDetail(TAG, width+ "________" + height);

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning false means the view does not release the SurfaceTexture itself at this
            // point; mSurfaceHolder keeps the reference.
            return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * This is true only between a finished prepare and the first start, pause or completion. After
     * those the state moves on.
     */
    public boolean isPrepared() {
        if (mMediaPlayer != null && mCurrentState == STATE_PREPARED) {
            return true;
        }
        return false;
    }

    /**
     * Any exception from the player is logged and reported as not playing.
     */
    public boolean isPlaying() {
        if (mMediaPlayer != null) {
            try {
                boolean state = mMediaPlayer.isPlaying();
                return state;
            } catch (IllegalStateException e) {
                LogUtil.logException(e);
            } catch (Exception e) {
                LogUtil.logException(e);
            }
        }
        return false;
    }

    /**
     * Returns 0 while idle, preparing or in error, and when no player exists.
     */
    public int getCurrentPosition() {
        if (mMediaPlayer != null && isInPlaybackState()) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * Returns the duration cached in onPrepared, in milliseconds. It is 0 from the start of each
     * openVideo until the prepare finishes.
     */
    public int getDuration() {
        return mDuration;
    }

    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public String getVideoPath() {
        return path;
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    /**
     * This is false in STATE_IDLE, STATE_PREPARING and STATE_ERROR, and also without a player.
     * seekTo and getCurrentPosition rely on it.
     */
    private boolean isInPlaybackState() {
        return (mMediaPlayer != null &&
                mCurrentState != STATE_ERROR &&
                mCurrentState != STATE_IDLE &&
                mCurrentState != STATE_PREPARING);
    }

    /**
     * 加载数据 并播放
     *
     * @param uri
     */
    public void openVideo(Uri uri) {
        // Without a Uri, a surface or a context, nothing is opened. When only the surface is
        // missing, the Uri is kept for the later reopen from onSurfaceTextureAvailable.
        if (uri == null || mSurfaceHolder == null|| getContext() == null) {
            if (null == mSurfaceHolder && uri != null) {
                mUri = uri;
            }
            return;
        }
        LogUtil.logMessage("[LocalVideoView]" + "openVideo...");
        mUri = uri;
        // The duration is cleared so that getDuration does not report the previous clip while the
        // new one prepares.
        mDuration = 0;
        Exception exception = null;
        // 申请音频焦点
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Audio focus is requested with no listener on each open; release later abandons it.
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager
                .AUDIOFOCUS_GAIN);
        try {
            // The state is IDLE during setup, so a failure before prepareAsync leaves the view
            // outside the playback states until the error branch marks STATE_ERROR.
            mCurrentState = STATE_IDLE;
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setVolume(mVolume, mVolume);
                mMediaPlayer.setOnPreparedListener(mPreparedListener);
                mMediaPlayer.setOnCompletionListener(mCompletionListener);
                mMediaPlayer.setOnErrorListener(mErrorListener);
                mMediaPlayer.setOnInfoListener(mInfoListener);
                mMediaPlayer.setScreenOnWhilePlaying(true);
                mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
                mMediaPlayer.setOnSeekCompleteListener(mSeekCompleteListener);
                // A fresh Surface is built only together with a fresh player. A reused player
                // keeps its Surface, and onSurfaceTextureAvailable updates it when the texture
                // changes.
                mSurface = new Surface(mSurfaceHolder);
                mMediaPlayer.setSurface(mSurface);
            } else {
                // The looping flag is read from the player before reset() so the reused player
                // keeps the same looping setting. After reSet() the stored flag is kept.
                if (!isDestory) {
                    isloop = mMediaPlayer.isLooping();
                }
                mMediaPlayer.reset();
            }
            mMediaPlayer.setLooping(this.isloop);
            LogUtil.log("video uri scheme:" + "_________" + uri.getScheme());
            mMediaPlayer.setDataSource(getContext(), uri);
            // Preparation is asynchronous. The state becomes PREPARING here, and mPreparedListener
            // finishes the work later.
            mMediaPlayer.prepareAsync();
            if (autoPlay) {
                mTargetState = STATE_PLAYING;
            } else {
                mTargetState = STATE_PREPARED;
            }
            mCurrentState = STATE_PREPARING;
        } catch (IOException e) {
            exception = e;
        } catch (IllegalArgumentException e) {

            exception = e;
        } catch (Exception ex) {
            exception = ex;
        }
        // On failure the view clears path and goes to STATE_ERROR. It then reports
        // MEDIA_ERROR_UNKNOWN through the internal error listener, which in turn forwards to any
        // listener registered from outside.
        if (exception != null) {
            LogUtil.logTagged(TAG, "exception is not null" + exception);
            mCurrentState = STATE_ERROR;
            path = null;
            if (mErrorListener != null)
                mErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /**
     * Returning false reports the info event as not handled; the registered listener is told but
     * cannot change that result.
     */
    MediaPlayer.OnInfoListener mInfoListener =
            new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int arg1, int arg2) {
                    if (mOnInfoListener != null) {
                        mOnInfoListener.onInfo(mp, arg1, arg2);
                    }
                    return false;
                }
            };


    private MediaPlayer.OnCompletionListener mCompletionListener =
            new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The saved seek is cleared so that the next prepare with target STATE_PLAYING
                    // starts from the beginning.
                    mSeekWhenPrepared = 0;
                    mCurrentState = STATE_PLAYBACK_COMPLETED;
                    if (mOnCompletionListener != null) {
                        mOnCompletionListener.onCompletion(mp);
                    }
                    if (mOnPlayStateListener != null) {
                        mOnPlayStateListener.onStateChanged(false);
                    }
                }
            };

    MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            String state = TAG;
            // A prepare that finishes after the state has left PREPARING, for example after reSet
            // set it to IDLE, only notifies the outside listener and changes nothing else.
            if (mCurrentState != STATE_PREPARING || (mTargetState == STATE_PLAYBACK_COMPLETED)) {
                if (mOnPreparedListener != null)
                    mOnPreparedListener.onPrepared(mMediaPlayer);
                return;
            }

            mCurrentState = STATE_PREPARED;
            try {
                // The duration and size reads are wrapped separately, so a failure reading one
                // does not stop the other from being stored.
                mDuration = mp.getDuration();
            } catch (IllegalStateException e) {
                LogUtil.logException(e);
            }
            try {
                mVideoWidth = mp.getVideoWidth();
                mVideoHeight = mp.getVideoHeight();
            } catch (IllegalStateException e) {
                LogUtil.logException(e);
            }

            // With target STATE_PREPARED the clip just waits for start(). With STATE_PLAYING it
            // starts and then seeks; for example, after seekTo(4000) and a reopen with autoPlay,
            // playback resumes at 4000 ms.
            switch (mTargetState) {
                case STATE_PREPARED:
                    LogUtil.logTagged(TAG, "mTargetState==STATE_PREPARED");
                    break;
                case STATE_PLAYING:
                    LogUtil.logTagged(TAG, "mTargetState==STATE_PLAYING");
                    start();
                    if (mSeekWhenPrepared != 0) {
                        seekTo((int) mSeekWhenPrepared);
                    }
                    break;
            }


            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mMediaPlayer);
            }
        }
    };

    private MediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener
            = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            if (mOnBufferingUpdateListener != null) {
                mOnBufferingUpdateListener.onBufferingUpdate(mp, percent);
            }
        }
    };


    private MediaPlayer.OnSeekCompleteListener mSeekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            if (mOnSeekCompleteListener != null) {
                mOnSeekCompleteListener.onSeekComplete(mp);
            }
        }
    };

    /**
     * Returning true marks the error as handled, which in the MediaPlayer contract keeps the
     * completion callback from being called for it.
     */
    private MediaPlayer.OnErrorListener mErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
            LogUtil.logMessage("[" + "VideoView" + "]" + "Error:" + framework_err + "," + impl_err);

            // we handled the error
            // so we return true
            mCurrentState = STATE_ERROR;
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(mp, framework_err, impl_err);
            }
            return true;
        }
    };

    private String TAG = "TextureVideoView";

    /**
     * Always reopens with target PREPARED. openVideo then resets the target from autoPlay, but
     * only if the open reaches prepareAsync.
     */
    public void reOpen() {
        mTargetState = STATE_PREPARED;
        openVideo(mUri);
    }

    /**
     * When no player exists, openVideo creates one and leaves it PREPARING. Setting the target to
     * PLAYING afterwards overrides the target that openVideo chose, so onPrepared starts playback
     * once the prepare finishes.
     */
    public void start() {
        if (mMediaPlayer == null) {
            openVideo(mUri);
        }
        mTargetState = STATE_PLAYING;
        if (mMediaPlayer != null) {
            // In IDLE, PREPARING or ERROR only the target is recorded. The actual start then
            // happens in onPrepared.
            if (mCurrentState == STATE_PREPARED
                    || mCurrentState == STATE_PAUSED || mCurrentState == STATE_PLAYING ||
                    mCurrentState == STATE_PLAYBACK_COMPLETED) {
                try {
                    if (!isPlaying() && isDestory){
                    }
                    if (!isPlaying()) {
                        // The player is started only if it is not already running, yet the
                        // listeners are notified and the state is set to PLAYING either way.
                        mMediaPlayer.start();
                    }

                    isDestory = false;
                    if (video_handler != null) {
                        video_handler.handlePlayer(false, false, false);
                    }

                    mCurrentState = STATE_PLAYING;
                    if (mOnPlayStateListener != null) {
                        mOnPlayStateListener.onStateChanged(true);
                    }

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void pause() {
        mTargetState = STATE_PAUSED;
        LogUtil.log("videoview" + "_______" + "video pause");
        if (mMediaPlayer != null) {
            // Pausing is skipped when nothing is playing, but the target still becomes PAUSED, so
            // a prepare in progress will not auto-start.
            if (isPlaying()) {
                try {
                    if (video_handler != null) {
                        video_handler.handlePlayer(false, false, true);
                    }
                    mMediaPlayer.pause();
                    mCurrentState = STATE_PAUSED;
                    if (mOnPlayStateListener != null) {
                        mOnPlayStateListener.onStateChanged(false);
                    }
                } catch (IllegalStateException e) {
                    // If pausing fails, the view is marked as an error and the stored Uri is
                    // reopened from scratch.
                    tryAgain(e);
                } catch (Exception e) {
                    tryAgain(e);
                }
            }
        }
    }

    /**
     * Any pending delayed pause is replaced. For example, pauseDelayed(3000) followed by
     * pauseDelayed(1000) gives one pause after 1000 ms.
     */
    public void pauseDelayed(int delayed) {
        if(mVideoHandler.hasMessages(HANDLER_MESSAGE_PARSE))
            mVideoHandler.removeMessages(HANDLER_MESSAGE_PARSE);
        mVideoHandler.sendEmptyMessageDelayed(HANDLER_MESSAGE_PARSE, delayed);
    }

    /**
     * Pauses now and cancels both a pending delayed pause and a running segment loop, so neither
     * fires later.
     */
    public void pauseClearDelayed(){
        pause();
        if(mVideoHandler.hasMessages(HANDLER_MESSAGE_PARSE)){
            mVideoHandler.removeMessages(HANDLER_MESSAGE_PARSE);
        }
        if(mVideoHandler.hasMessages(HANDLER_MESSAGE_LOOP)){
            mVideoHandler.removeMessages(HANDLER_MESSAGE_LOOP);
        }
    }
    public void loopDelayed(int from, int sec){
        int time = sec - from;
        // The seek runs before start. If the player is not yet in a playback state, the seek is
        // ignored, and the loop's first jump comes only after the interval.
        seekTo(from);
        if(!isPlaying()){
            start();
        }
        if(mVideoHandler.hasMessages(HANDLER_MESSAGE_LOOP)){
            mVideoHandler.removeMessages(HANDLER_MESSAGE_LOOP);
        }
        // arg1 is the requested start from, and arg2 is the interval. With
        // from 2000 and sec 5000, the view jumps back every 3000 ms. A non-positive difference
        // makes Handler send the message without delay.
        mVideoHandler.sendMessageDelayed(mVideoHandler.obtainMessage(TextureVideoView.HANDLER_MESSAGE_LOOP, from, time), time);
    }

    /**
     * The position is in milliseconds despite the parameter name. Negative values are clamped to
     * 0; for example, -500 seeks to 0 and records 0 as the saved seek.
     */
    public void seekTo(int sec) {
        if (mMediaPlayer != null) {
            int mseconds = sec;
            if (isInPlaybackState()) {
                if (mseconds < 0) {
                    mseconds = 0;
                }
                try {
                    mMediaPlayer.seekTo(mseconds);
                    mSeekWhenPrepared = mseconds;
                } catch (IllegalStateException e) {
                    LogUtil.logException(e);
                } catch (Exception e) {
                    LogUtil.logException(e);
                }
            }

        }
    }

    /**
     * The flag is kept for the next openVideo, and it is also applied to the current player if one
     * exists.
     */
    public void setLooping(boolean b) {
        this.isloop = b;
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.setLooping(b);
            } catch (Exception e) {
                LogUtil.logException(e);
            }
        }
    }

    /**
     * 异常重新尝试播放
     */
    private void tryAgain(Exception e) {
        // The error state comes first, so that a failing openVideo and its callbacks see a
        // consistent state.
        mCurrentState = STATE_ERROR;
        LogUtil.logException(e);
        openVideo(mUri);
    }

    /**
     * The volume is always stored and applied to each new player in openVideo. It reaches the
     * current player immediately only once prepared.
     */
    public void setVolume(float volume) {
        mVolume = volume;
        if (mMediaPlayer != null && (mCurrentState == STATE_PREPARED
                || mCurrentState == STATE_PLAYING
                || mCurrentState == STATE_PAUSED
                || mCurrentState == STATE_PLAYBACK_COMPLETED
        )) {
            try {
                mMediaPlayer.setVolume(mVolume, mVolume);
            } catch (Exception e) {
                LogUtil.logException(e);
            }
        }

    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setVideoHandler(HandleVideo handler) {
        this.video_handler = handler;
    }

    /**
     * Marks the view as destroyed, so the next openVideo keeps the stored looping flag instead of
     * reading it from the reset player. The player object stays available for reuse.
     */
    public void reSet() {
        if (mMediaPlayer != null) {
            isDestory = true;
            mCurrentState = STATE_IDLE;
            mTargetState = STATE_IDLE;
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.reset();
        }
    }

    /**
     * 释放视频资源
     */
    public void release() {
        // A view that was paused keeps STATE_PAUSED as its current state; any other state becomes
        // STATE_RELEASED.
        mTargetState = STATE_RELEASED;
        if (mCurrentState != STATE_PAUSED) {
            mCurrentState = STATE_RELEASED;
        }
        if (mMediaPlayer != null) {
            try {
                if (video_handler != null) {
                    video_handler.handlePlayer(true, false, true);
                }
                isDestory = true;
                // Stop and release share one try block, so an exception from stop skips release;
                // the reference is dropped afterwards in any case.
                mMediaPlayer.stop();
                mMediaPlayer.release();
            } catch (IllegalStateException e) {
                LogUtil.logException(e);
            } catch (Exception e) {
                LogUtil.logException(e);
            }
        }
        mMediaPlayer = null;
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // Abandoning focus with a null listener matches the null-listener request made in
        // openVideo.
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        am.abandonAudioFocus(null);
    }


    //============================================
    // 回调接口
    //============================================

    /**
     * Register a callback to be invoked when the media file
     * is loaded and ready to go.
     *
     * @param l The callback that will be run
     */
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    private MediaPlayer.OnPreparedListener mOnPreparedListener;

    /**
     * Register a callback to be invoked when the end of a media file has been reached during playback.
     *
     * @param l The callback that will be run
     */
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    private MediaPlayer.OnCompletionListener mOnCompletionListener;

    /**
     * Register a callback to be invoked when an error occurs during playback or setup.
     *
     * @param l The callback that will be run
     */
    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    private MediaPlayer.OnErrorListener mOnErrorListener;

    /**
     * Register a callback to be invoked when an informational event occurs during playback or setup.
     *
     * @param l The callback that will be run
     */
    public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    private MediaPlayer.OnInfoListener mOnInfoListener;

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener l) {
        mOnBufferingUpdateListener = l;
    }

    private MediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;

    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener l) {
        mOnSeekCompleteListener = l;
    }

    private MediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener;

    public void setOnPlayStateListener(OnPlayStateListener l) {
        mOnPlayStateListener = l;
    }

    /**
     * Called with true when start succeeds, and with false on pause and on completion.
     */
    public interface OnPlayStateListener {
        /**
         * 播放状态改变
         *
         * @param isPlaying
         */
        void onStateChanged(boolean isPlaying);
    }
}
