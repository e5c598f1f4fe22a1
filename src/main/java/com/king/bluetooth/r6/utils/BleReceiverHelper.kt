/*
 * Registers and unregisters a FirmwareUpdateReceiver with LocalBroadcastManager, so the receiver
 * hears only in-process broadcasts; each register should be paired with an unregister of the same
 * receiver instance.
 */
package com.king.bluetooth.r6.utils

import android.content.Context
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.king.bluetooth.r6.receiver.FirmwareUpdateReceiver

object BleReceiverHelper{

    fun registerFirmwareUpdateReceiver(context: Context,receiver: FirmwareUpdateReceiver){

        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter("com.melsavia.sdk.ble.characteristic_write"))
    }

    fun unregisterFirmwareUpdateReceiver(context: Context,receiver: FirmwareUpdateReceiver){

        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }

}
