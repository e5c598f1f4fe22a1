package com.landanex.common.utils;

import android.app.Activity;
import android.content.Context;

/**
 * Activity 栈管理（栈由 utilcode 的 ActivityUtils 记录）
 */
public final class ActivityUtils {
    private static final ActivityUtils INSTANCE = new ActivityUtils();

    private ActivityUtils() {
    }

    public static ActivityUtils getInstance() {
        return INSTANCE;
    }

    /** Finishes the top activity. */
    public void finishActivity() {
        Activity top = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (top != null) {
            top.finish();
        }
    }

    public void finishAllActivity() {
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
    }

    /** Finishes every activity and ends the process. */
    public void appExit() {
        appExit(null, false);
    }

    /**
     * Finishes every activity; unless isBackground the process ends too.
     */
    public void appExit(Context context, boolean isBackground) {
        finishAllActivity();
        if (!isBackground) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
