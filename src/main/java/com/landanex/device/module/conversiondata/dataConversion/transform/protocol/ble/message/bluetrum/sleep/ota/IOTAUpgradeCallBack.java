/*
 * Callback pair for sending bytes to a BLE service with a given write type, and for being told
 * when a characteristic write finishes.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.ota;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IOTAUpgradeCallBack {
    void writeToBleDevice(@Nullable byte[] bytes,@NotNull String serviceUUID,long writeType);

    void onWriteCallBack(@NotNull String serviceUUID,@NotNull String characteristicUUID);
}
