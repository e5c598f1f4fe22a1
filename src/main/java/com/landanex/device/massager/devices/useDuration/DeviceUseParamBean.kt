/*
 * Parcelable holder for one device's identity (mac, id, type, model, Bluetooth name) and its usage
 * figures: start time, minutes used and a report count. The report count is kept as a string that
 * defaults to "0". Every field has a default, so the class can be built with no arguments.
 */
package com.landanex.device.massager.devices.useDuration

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 *
 * 类的介绍  设备数据及运行状态参数
 *
 */
@SuppressLint("ParcelCreator")
@Parcelize
class DeviceUseParamBean(

        //蓝牙的mac地址
        var mac: String = "",

        var startTime: String = "",

        //低头时间
        var useMinutes :Int = 0 ,

        //设备id,
        var deviceId :String = "",

        var deviceType : String? = "",

        //成就 次数
        var reportsCount : String = "0",

        var signature : String = "",

        var bluetoothName: String = "",

        var deviceModel: String = "",



        ) : Parcelable{

    /**
     * Prints all nine properties in declaration order, including mac and signature.
     */
    override fun toString(): String {
        return "DeviceUseParamBean(mac='$mac'," +
                "startTime='$startTime', " +
                "useMinutes='$useMinutes', " +
                "deviceId='$deviceId', " +
                "deviceType='$deviceType', " +
                "reportsCount='$reportsCount', " +
                "signature='$signature', " +
                "bluetoothName='$bluetoothName', " +
                "deviceModel='$deviceModel')"
    }

}
