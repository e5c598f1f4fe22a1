package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.skg

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.constant.MsgConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.constant.OtaConstants
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.base.BaseBleSendDataTransform
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.bean.CommonDataParse

/**
 * Handles only the leading opcode byte, so an empty array throws IndexOutOfBoundsException.
 */
open class BaseSkgVersionTwoSppSendTransform : BaseBleSendDataTransform() {

    /**
     * Replies to the ordinary commands this module now forwards (A5 frames) are read as the BLE
     * module reads them.
     */
    private val frameTransform by lazy { BaseSkgVersionTwoBleSendTransform() }

    override fun read(data: ByteArray): CommonDataParse? {
        val protocol = data[0]
        if (protocol == OtaConstants.OTA_CMD_RESP_BREAK_POINT_CHECK ||
            protocol == OtaConstants.OTA_CMD_RESP_START ||
            protocol == OtaConstants.OTA_CMD_RESP_CONFIGURE ||
            protocol == OtaConstants.OTA_CMD_RESP_CRC_CONFIRM_DATA_PACKET ||
            protocol == OtaConstants.OTA_CMD_RESP_IMAGE_CRC_CHECK_PACKET
        ) {
            // All five OTA response opcodes map to the same operation code with an empty payload.
            return CommonDataParse("OperationCode_OTA", "")
        }
        // A5 frames are replies to the ordinary commands; any other opcode yields null.
        if (protocol == MsgConstant.MSG_HEAD_START) {
            return frameTransform.read(data)
        }
        return null
    }
}
