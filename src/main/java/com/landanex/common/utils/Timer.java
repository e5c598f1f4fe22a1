package com.landanex.common.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程计时器：单次延时或周期回调，同一时间只跑一个任务
 */
public class Timer {

    public interface TimerCallBack {
        void onTimerCallback();
    }

    // transient: the beans that hold a timer are logged as JSON (Gson), which is to leave the main looper out
    private final transient Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;

    /** Calls back once after delayMillis. */
    public void startTimer(long delayMillis, TimerCallBack callBack) {
        killTimer();
        task = new Runnable() {
            @Override
            public void run() {
                if (task != this) {
                    return;
                }
                task = null;
                callBack.onTimerCallback();
            }
        };
        handler.postDelayed(task, delayMillis);
    }

    /** Calls back every intervalMillis until killTimer. */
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
