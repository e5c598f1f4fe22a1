package com.landanex.device.massager.devices.useDuration;

import android.os.Handler;
import android.os.Looper;

/**
 * Repeats a callback on the main thread every interval until killed.
 */
public class Timer {

    public interface TimerCallBack {
        void onTimerCallback();
    }

    // transient: the beans that hold a timer are logged as JSON (Gson), which is to leave the main looper out
    private final transient Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;

    /**
     * Starts ticking after intervalMillis, then every intervalMillis; a running timer is restarted.
     */
    public void startInterval(long intervalMillis, TimerCallBack callBack) {
        killTimer();
        task = new Runnable() {
            @Override
            public void run() {
                if (task != this) {
                    return;
                }
                handler.postDelayed(this, intervalMillis);
                callBack.onTimerCallback();
            }
        };
        handler.postDelayed(task, intervalMillis);
    }

    public void killTimer() {
        if (task != null) {
            handler.removeCallbacks(task);
            task = null;
        }
    }

    public boolean isRunning() {
        return task != null;
    }
}
