/*
 * Reads the build channel from the CHANNEL meta-data entry of the app's manifest, maps it to a
 * numeric ChannelType key, and also reports the package version name. getChannelIntNum calls
 * getChannel with "default" as the fallback, then compares the result with each ChannelType value
 * in a fixed order, returning the first match's key or -1.
 */
package com.landanex.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.landanex.common.bean.enums.ChannelType;

public class ChannelUtil {
    private static final String CHANNEL_KEY = "CHANNEL";


    public static String getChannel(Context context) {
        // Uses "" as the fallback when no channel is declared.
        return getChannel(context, "");
    }

    //方法  返回渠道信息
    public static String getChannel(Context context, String defaultChannel) {
        String channel = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString falls back to defaultChannel when the key is absent, null or not a
            // String, so a numeric meta-data value also yields the fallback.
            channel = appInfo.metaData == null ? defaultChannel : appInfo.metaData.getString(CHANNEL_KEY, defaultChannel);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Reached only if this app's own package cannot be found.
            return defaultChannel;
        }
        return channel;
    }

    //方法  返回渠道编号
    public static int getChannelIntNum(Context context) {
        int channelNum = -1;

        // The fallback "default" keeps channel non-null, so equals below cannot throw; it maps to
        // a key only if some ChannelType value equals it.
        String channel = getChannel(context, "default");
        if (channel.equals(ChannelType.QD_HUAWEI.getValue())) {
            channelNum = ChannelType.QD_HUAWEI.getKey();
        } else if (channel.equals(ChannelType.QD_XIAOMI.getValue())) {
            channelNum = ChannelType.QD_XIAOMI.getKey();
        } else if (channel.equals(ChannelType.QD_TENCENT.getValue())) {
            channelNum = ChannelType.QD_TENCENT.getKey();
        } else if (channel.equals(ChannelType.QD_DEFAULT.getValue())) {
            channelNum = ChannelType.QD_DEFAULT.getKey();
        } else if (channel.equals(ChannelType.QD_VIVO.getValue())) {
            channelNum = ChannelType.QD_VIVO.getKey();
        } else if (channel.equals(ChannelType.QD_OPPO.getValue())) {
            channelNum = ChannelType.QD_OPPO.getKey();
        } else if (channel.equals(ChannelType.QD_ALIBABA.getValue())) {
            channelNum = ChannelType.QD_ALIBABA.getKey();
        } else if (channel.equals(ChannelType.QD_BAIDU.getValue())) {
            channelNum = ChannelType.QD_BAIDU.getKey();
        } else if (channel.equals(ChannelType.QD_360.getValue())) {
            channelNum = ChannelType.QD_360.getKey();
        } else if (channel.equals(ChannelType.OVERSEAS.getValue())) {
            channelNum = ChannelType.OVERSEAS.getKey();
        }

        // -1 means the channel matched no ChannelType value.
        return channelNum;
    }


    public static String getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Result is the package's versionName; "" when the package lookup fails.
            return packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";

        }
    }
}
