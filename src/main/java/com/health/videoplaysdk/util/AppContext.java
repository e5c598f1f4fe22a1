package com.health.videoplaysdk.util;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The SDK's settings, filled by HealthVideoSdk: app credentials, user, course kind, debug flag and
 * the application context.
 */
public final class AppContext {
    private static Context sContext;
    private static String sAppId;
    private static String sAppSecret;
    private static String sUserId;
    private static String sCourseKind;
    private static boolean sDebug;

    private AppContext() {
    }

    public static void setContext(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static Context get() {
        return sContext;
    }

    public static LocalBroadcastManager getBroadcaster() {
        return LocalBroadcastManager.getInstance(sContext);
    }

    public static void setAppId(String appId) {
        sAppId = appId;
    }

    public static String getAppId() {
        return sAppId;
    }

    public static void setAppSecret(String appSecret) {
        sAppSecret = appSecret;
    }

    public static String getAppSecret() {
        return sAppSecret;
    }

    public static void setUserId(String userId) {
        sUserId = userId;
    }

    public static String getUserId() {
        return sUserId;
    }

    public static void setCourseKind(String courseKind) {
        sCourseKind = courseKind;
    }

    public static String getCourseKind() {
        return sCourseKind;
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static boolean isDebug() {
        return sDebug;
    }
}
