package com.health.videoplaysdk.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts on the application context.
 */
public final class ToastUtil {
    private static ToastUtil sInstance;
    private final Context mContext;

    private ToastUtil(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized ToastUtil getInstance(Context context) {
        if (sInstance == null) sInstance = new ToastUtil(context);
        return sInstance;
    }

    public void show(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /** A failure is shown longer than a plain message. */
    public void showFailToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }
}
