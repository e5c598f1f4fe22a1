/*
 * Persists the bound device's name, MAC, battery level and a sync flag through MmkvUtil. Each
 * property reads or writes its own key on every access and keeps no in-memory copy. Empty strings,
 * 0 and false are returned when a key is unset, and R6BluetoothUtil.isUnbind relies on the empty
 * name and MAC.
 */
package com.king.bluetooth.r6.utils

import com.landanex.common.utils.MmkvUtil

object R6CacheUtil {
    private const val ACTION_DEVICE_ADDRESS = "com.melsavia.app.ACTION_DEVICE_ADDRESS"//配對设备mac地址
    private const val ACTION_DEVICE_NAME = "com.melsavia.app.ACTION_DEVICE_NAME"//配对设备名称
    private const val ACTION_DEVICE_Battery = "com.melsavia.app.ACTION_DEVICE_Battery"//設備電量
    private const val Is_Sync_Data = "com.melsavia.app.Is_Sync_Data"//是否同步数据

    /**
     * JvmName replaces the default Java accessor names isSyncData and setSyncData with
     * getIsSyncData and setIsSyncData.
     */
    @get:JvmName("getIsSyncData")
    @set:JvmName("setIsSyncData")
    var isSyncData: Boolean
        get() = MmkvUtil.getParam(Is_Sync_Data, false) as Boolean
        set(value) {
            MmkvUtil.setParam(Is_Sync_Data, value)
        }

    var deviceName: String
        get() = MmkvUtil.getParam(ACTION_DEVICE_NAME, "") as String
        set(value) {
            MmkvUtil.setParam(ACTION_DEVICE_NAME, value)
        }

    var deviceMac: String
        get() = MmkvUtil.getParam(ACTION_DEVICE_ADDRESS, "") as String
        set(value) {
            MmkvUtil.setParam(ACTION_DEVICE_ADDRESS, value)
        }

    var deviceBattery: Int
        get() = MmkvUtil.getParam(ACTION_DEVICE_Battery, 0) as Int
        set(value) {
            MmkvUtil.setParam(ACTION_DEVICE_Battery, value)
        }

    fun clear() {
    }
}
