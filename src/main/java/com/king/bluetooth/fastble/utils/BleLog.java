package com.king.bluetooth.fastble.utils;

import android.util.Log;

/** Log helper of the BLE layer; BleManager.enableLog switches it on or off. */
public final class BleLog {
    public static boolean isPrint = true;
    private static final String defaultTag = "FastBle";

    private BleLog() {
    }

    public static void d(String msg) {
        if (isPrint && msg != null) Log.d(defaultTag, msg);
    }

    public static void i(String msg) {
        if (isPrint && msg != null) Log.i(defaultTag, msg);
    }

    public static void w(String msg) {
        if (isPrint && msg != null) Log.w(defaultTag, msg);
    }

    public static void e(String msg) {
        if (isPrint && msg != null) Log.e(defaultTag, msg);
    }
}
