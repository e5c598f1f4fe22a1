package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.techniqueUpgrade;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This has the same shape as the pain upgrade callback. The data is nullable, while the device
 * address and the hex result must never be null.
 */
public interface ITechniqueUpgradeCallBack {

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
