package com.health.videoplaysdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own preferences (sound levels, skip-rest switch, downloaded archives).
 */
public final class PrefUtil {
    private static final String NAME = "health_video_sdk";

    private PrefUtil() {
    }

    private static SharedPreferences sp() {
        return AppContext.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String get(String key, String def) {
        return sp().getString(key, def);
    }

    public static void putFloat(String key, float value) {
        sp().edit().putFloat(key, value).apply();
    }

    public static float getFloat(String key, float def) {
        return sp().getFloat(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void clear() {
        sp().edit().clear().apply();
    }
}
