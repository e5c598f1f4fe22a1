/*
 * Bundles a device's Bluetooth name, MAC address, serial string, seed bytes and code segments into
 * a mutable Parcelable data class whose parceling @Parcelize generates. Every field has a default,
 * so an empty instance can be built first and filled in later.
 */
package com.king.bluetooth.advertise.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ScanRecordInfoBean(
    var linkMe: Boolean = false,//linkme标志
    var bleName: String = "",//蓝牙名称
    var bleAddress: String = "",//mac地址
    var snStr: String = "",//sn字符串
    var snLength: Int = 0,//原始sn长度
    var seed: ByteArray? = null,//* Seed
    var deviceType: String = "",//* Device Type
    var startReserveCode: String = "",//* Start-RESERVE
    var seriesBrandCode: String = "",//* Series brand
    var seriesProductCode: String = "",//* Series product mode
    var modelTypeCode: String = "",//* Model
    var generationCode: String = "",//* Generation
    var firmwareCode: String = "",//* Firmware version
    var patternCode: String = "",//* Specific pattern
    var endReserveCode: String = "",//* End-RESERVE
    var isSkgProduct: Boolean = false,//广播里面是否带有厂商标志
    var protocolVersion: Byte = 0//广播协议版本
) : Parcelable {

    /**
     * The generated data-class toString would print the seed array by identity. contentToString
     * prints its bytes instead, or null when no seed is set.
     */
    override fun toString(): String {
        return "ScanRecordInfoBean(linkMe=$linkMe, bleName='$bleName', bleAddress='$bleAddress', snStr='$snStr', " +
                "snLength=$snLength, seed=${seed?.contentToString()}, deviceType='$deviceType', " +
                "startReserveCode='$startReserveCode', seriesBrandCode='$seriesBrandCode', " +
                "seriesProductCode='$seriesProductCode', modelTypeCode='$modelTypeCode', " +
                "generationCode='$generationCode', firmwareCode='$firmwareCode', patternCode='$patternCode', " +
                "endReserveCode='$endReserveCode', isSkgProduct=$isSkgProduct, protocolVersion=$protocolVersion)"
    }
}
