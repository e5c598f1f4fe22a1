/*
 * Holds the camera operation type that the watch requests and decodes it from the payload.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.enums.CameraOperationType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

/**
 * 相机协同指令
 * */
data class CameraOperationNotificationFromWatch(var type: CameraOperationType = CameraOperationType.UNKNOWN){
    companion object {
        const val dataBytesSize = 1
    }
    fun parse(bytes: ByteArray?){
        DataConversionLog.i("data-->" + HexUtils.formatHexString(bytes))
        // Only a non-null payload of exactly one byte is decoded; any other input leaves type
        // unchanged, so it stays UNKNOWN by default.
        if (bytes != null && bytes.size == dataBytesSize){
            this.type = CameraOperationType.getEnum(bytes[0])
        }
    }
}
