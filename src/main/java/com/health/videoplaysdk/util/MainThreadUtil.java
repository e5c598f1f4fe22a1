package com.health.videoplaysdk.util;

import android.os.Handler;
import android.os.Looper;

/**
 * One handler on the main thread.
 */
public final class MainThreadUtil {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadUtil() {
    }

    public static Handler getHandler() {
        return HANDLER;
    }
}
