package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.ota;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Unlike the pain upgrade callback, writes here also take a sendTwice flag, passed before the
 * millisecond delay.
 */
public interface IOTAUpgradeCallBack {
    /**
     * 将数据写到蓝牙设备
     *
     * @param data         要写的数据
     * @param deviceAddress 设备蓝牙地址
     */
    void writeToBleDevice(@Nullable byte[] data, @NotNull String deviceAddress,boolean sendTwice,long millisecondDelay);


    /**
     *数据写操作回调
     *
     * @param deviceAddress 要写的蓝牙设备的地址
     * @param encodeHexStringResult 要写的数据
     */
    void onWriteCallBack(@NotNull String deviceAddress, @NotNull String encodeHexStringResult);
}
