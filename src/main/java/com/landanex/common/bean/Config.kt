/*
 * Holds one device's configuration (class, Bluetooth name, eight BluetoothConfigInfo values
 * labelled code04 to code76, type, tips URL, picture, id and voice value) as a Parcelable for
 * passing between Android components.
 */
package com.landanex.common.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the CREATOR from the primary constructor, so the missing-CREATOR lint
 * warning is suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Config(
    val deviceClass: String,
    val bluetoothName: String,
    val code04Start: BluetoothConfigInfo,
    val code16Brand: BluetoothConfigInfo,
    val code26ProductLine: BluetoothConfigInfo,
    val code34Model: BluetoothConfigInfo,
    val code44Generation: BluetoothConfigInfo,
    val code56Firmware: BluetoothConfigInfo,
    val code64Pattern: BluetoothConfigInfo,
    val code76End: BluetoothConfigInfo,
    val deviceType: String,
    val tipsUrl: String,
    val pic: String,
    val pkId: Long,
    val voice: Int,
) : Parcelable {

    /**
     * Replaces the generated data-class toString so that String fields appear in single quotes,
     * while nested BluetoothConfigInfo values print through their own toString.
     */
    override fun toString(): String {
        return "Config(deviceClass='$deviceClass', bluetoothName='$bluetoothName', code04Start=$code04Start, " +
            "code16Brand=$code16Brand, code26ProductLine=$code26ProductLine, code34Model=$code34Model, " +
            "code44Generation=$code44Generation, code56Firmware=$code56Firmware, code64Pattern=$code64Pattern, " +
            "code76End=$code76End, deviceType='$deviceType', tipsUrl='$tipsUrl', pic='$pic', pkId=$pkId, " +
            "voice=$voice)"
    }
}
