package com.health.videoplaysdk.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.health.videoplaysdk.bean.SportExecuteModel;
import com.health.videoplaysdk.common.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One audio channel of the player (type 0 ticking clock, 1 spoken tips, 2 background music).
 * Clips from a course archive (where ZIP) are read from the resource dir, LOCAL ones from the
 * app's assets. A list plays clip after clip; the tip-complete listener hears the end of a single
 * clip or of the whole list. A clip that can't be opened is skipped.
 */
public class MediaPlayerHelper {
    public static final int TYPE_DIDA = 0;
    public static final int TYPE_TIPS = 1;
    public static final int TYPE_BG = 2;

    private final Context mContext;
    private final int mType;
    private final MediaPlayer mMediaPlayer = new MediaPlayer();
    private MediaPlayer.OnCompletionListener mTipVoiceCompleteListener;
    private final List<SportExecuteModel.MusicEntity> mQueue = new ArrayList<>();
    private float mVolume = 0.5f;
    private boolean mPaused;

    public MediaPlayerHelper(Context context, int type) {
        mContext = context;
        mType = type;
        mMediaPlayer.setOnCompletionListener(mp -> playNext());
    }

    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public void setTipVoiceCompleteListener(MediaPlayer.OnCompletionListener listener) {
        mTipVoiceCompleteListener = listener;
    }

    public void setLooping(boolean looping) {
        mMediaPlayer.setLooping(looping);
    }

    public void setVolume(float volume) {
        mVolume = volume;
        mMediaPlayer.setVolume(volume, volume);
    }

    public boolean isPlaying() {
        try {
            return mMediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void play(SportExecuteModel.MusicEntity entity) {
        List<SportExecuteModel.MusicEntity> one = new ArrayList<>();
        one.add(entity);
        playList(one);
    }

    public void playList(List<SportExecuteModel.MusicEntity> list) {
        mQueue.clear();
        if (list != null) {
            for (SportExecuteModel.MusicEntity e : list) if (e != null && e.name != null) mQueue.add(e);
        }
        mMediaPlayer.setLooping(false);
        playNext();
    }

    /** Background music loops until stopped. */
    public void playBgAudio(SportExecuteModel.MusicEntity entity) {
        mQueue.clear();
        if (entity != null && open(entity)) {
            mMediaPlayer.setLooping(true);
            start();
        }
    }

    private void playNext() {
        while (!mQueue.isEmpty()) {
            SportExecuteModel.MusicEntity next = mQueue.remove(0);
            if (open(next)) {
                start();
                return;
            }
        }
        if (mTipVoiceCompleteListener != null) mTipVoiceCompleteListener.onCompletion(mMediaPlayer);
    }

    private boolean open(SportExecuteModel.MusicEntity entity) {
        try {
            mMediaPlayer.reset();
            if (SportExecuteModel.MusicEntity.WHERE_LOCAL.equals(entity.where)) {
                try (AssetFileDescriptor fd = mContext.getAssets().openFd(entity.name)) {
                    mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                }
            } else {
                File f = new File(FileUtil.getResourceDir(), entity.name);
                if (!f.exists()) return false;
                mMediaPlayer.setDataSource(f.getPath());
            }
            mMediaPlayer.prepare();
            mMediaPlayer.setVolume(mVolume, mVolume);
            return true;
        } catch (Exception e) {
            LogUtil.log("audio " + mType + " can't play " + entity.name + ": " + e);
            return false;
        }
    }

    private void start() {
        mPaused = false;
        mMediaPlayer.start();
    }

    public void pause() {
        if (isPlaying()) {
            mMediaPlayer.pause();
            mPaused = true;
        }
    }

    public void resume() {
        if (mPaused) start();
    }

    public void stop() {
        mQueue.clear();
        try {
            mMediaPlayer.stop();
        } catch (IllegalStateException ignored) {
        }
        mPaused = false;
    }

    public static void release(MediaPlayer... players) {
        for (MediaPlayer p : players) {
            if (p != null) p.release();
        }
    }
}
