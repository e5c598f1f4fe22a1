/*
 * Carries one device's configuration as an immutable Parcelable value: a Bluetooth name, eight
 * BluetoothConfigInfo parts, a device type, a picture string, a numeric id and a voice setting.
 * Parcelize generates the parcel code from the constructor properties.
 */
package com.landanex.device.massager.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Lint's missing-CREATOR warning is silenced because Parcelize generates the CREATOR.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Config (val bluetoothName: String,
                   val code04Start: BluetoothConfigInfo,
                   val code16Brand: BluetoothConfigInfo,
                   val code26ProductLine: BluetoothConfigInfo,
                   val code34Model: BluetoothConfigInfo,
                   val code44Generation: BluetoothConfigInfo,
                   val code56Firmware: BluetoothConfigInfo,
                   val code64Pattern: BluetoothConfigInfo,
                   val code76End: BluetoothConfigInfo,
                   val deviceType: String,
                   val pic: String,
                   val pkId: Long,
                   val voice: Int) : Parcelable {
    /**
     * Lists every constructor property in declaration order and puts single quotes only around the
     * String values.
     */
    override fun toString(): String {
        return "Config(bluetoothName='$bluetoothName', code04Start=$code04Start, code16Brand=$code16Brand, code26ProductLine=$code26ProductLine, code34Model=$code34Model, code44Generation=$code44Generation, code56Firmware=$code56Firmware, code64Pattern=$code64Pattern, code76End=$code76End, deviceType='$deviceType', pic='$pic', pkId=$pkId, voice=$voice)"
    }
}
