package com.landanex.common.utils;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.landanex.common.base.BaseApplication;

/**
 * 播放自定义提示音（循环），直到停止
 */
public final class SystemAudioUtil {
    private static final SystemAudioUtil INSTANCE = new SystemAudioUtil();
    private MediaPlayer mediaPlayer;

    private SystemAudioUtil() {
    }

    public static SystemAudioUtil get() {
        return INSTANCE;
    }

    /** Plays the raw sound resource in a loop as an alarm. */
    public synchronized void playCustomAlarm(int rawResId) {
        stopPlayCustomAlarm();
        MediaPlayer player = MediaPlayer.create(BaseApplication.instance, rawResId,
                new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build(), 0);
        if (player == null) {
            return;
        }
        player.setLooping(true);
        player.start();
        mediaPlayer = player;
    }

    public synchronized void stopPlayCustomAlarm() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
