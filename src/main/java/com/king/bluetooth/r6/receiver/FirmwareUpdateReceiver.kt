/*
 * Forwards the byte array from a local characteristic-write broadcast, taken from the intent's
 * DATA extra, to R6DeviceEventUtil as a firmware update event.
 */
package com.king.bluetooth.r6.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.king.bluetooth.r6.utils.R6DeviceEventUtil

/**
 * 接收特征写入的本地广播，转发为固件升级事件
 */
class FirmwareUpdateReceiver:BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        // Only the characteristic-write action is handled; any other action is ignored.
        when(intent!!.action){

            "com.melsavia.sdk.ble.characteristic_write" -> {
                val data = intent.getByteArrayExtra("DATA")
                R6DeviceEventUtil.postFirmwareUpdateEvent(data)
            }

        }
    }
}
