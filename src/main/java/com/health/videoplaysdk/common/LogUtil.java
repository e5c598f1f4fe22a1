package com.health.videoplaysdk.common;

import android.util.Log;

import com.health.videoplaysdk.util.AppContext;

/**
 * SDK log: debug lines only while the SDK runs in debug mode; errors always.
 */
public final class LogUtil {
    private static final String TAG = "HealthVideoSdk";

    private LogUtil() {
    }

    public static void log(String msg) {
        if (AppContext.isDebug()) Log.d(TAG, String.valueOf(msg));
    }

    public static void logMessage(String msg) {
        log(msg);
    }

    public static void logTagged(String tag, String msg) {
        if (AppContext.isDebug()) Log.d(tag, String.valueOf(msg));
    }

    public static void logTaggedDetail(String tag, String msg) {
        logTagged(tag, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logException(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
