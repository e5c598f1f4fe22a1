package com.landanex.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 网络信息
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** The RSSI (dBm) of the connected Wi-Fi, as text; "" when none is known. */
    @SuppressWarnings("deprecation")
    public static String getCurrentNetworkRssi(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "";
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        return info == null ? "" : String.valueOf(info.getRssi());
    }

    /** Whether the active network is connected. */
    @SuppressWarnings("deprecation")
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
