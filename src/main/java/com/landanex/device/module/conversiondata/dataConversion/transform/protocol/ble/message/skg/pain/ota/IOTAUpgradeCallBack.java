package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.ota;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Hooks the caller implements for the upgrade flow. One sends bytes to a device address after a
 * millisecond delay, and the other reports each write as a hex string. The data may be null, but
 * the address may not.
 */
public interface IOTAUpgradeCallBack {
    /**
     * 将数据写到蓝牙设备
     *
     * @param data             要写的数据
     * @param deviceAddress    设备蓝牙地址
     * @param millisecondDelay 延时毫秒数
     */
     void writeToBleDevice(@Nullable byte[] data, @NotNull String deviceAddress, long millisecondDelay);

    /**
     * 数据写操作回调
     *
     * @param deviceAddress        要写的蓝牙设备的地址
     * @param encodeHexStringResult 要写的数据
     */
     void onWriteCallBack(@NotNull String deviceAddress, @NotNull String encodeHexStringResult);
}
