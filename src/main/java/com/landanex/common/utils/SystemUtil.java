package com.landanex.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 手机系统信息
 */
public final class SystemUtil {
    private static volatile String sMobileNetworkSignal = "";

    private SystemUtil() {
    }

    /** 系统版本号, e.g. "14" */
    public static String getDeviceAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /** 手机型号 */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** 手机厂商 */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static boolean isHuaWei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "huawei".equalsIgnoreCase(Build.BRAND)
                || "honor".equalsIgnoreCase(Build.BRAND);
    }

    /** HarmonyOS reports itself through the system property hw_sc.build.platform.version. */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildEx.getMethod("getOsBrand").invoke(buildEx);
            return "harmony".equalsIgnoreCase(String.valueOf(osBrand));
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * The device's identifier for this app: ANDROID_ID (IMEI is no longer readable by apps).
     */
    @SuppressLint("HardwareIds")
    public static String getIMEIDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? "" : id;
    }

    /** Starts listening to the mobile signal; getMobileNetworkSignal reads the latest value. */
    @SuppressWarnings("deprecation")
    public static void setMobileNetworkSignal(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            manager.listen(new PhoneStateListener() {
                @Override
                public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                    sMobileNetworkSignal = signalStrength.getLevel() + "";
                }
            }, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        } catch (RuntimeException ignored) {
            // no telephony permission or no looper on this thread
        }
    }

    /** Signal level 0 (none) to 4 (great) as last reported; "" before the first report. */
    public static String getMobileNetworkSignal() {
        return sMobileNetworkSignal;
    }
}
