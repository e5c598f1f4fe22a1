/*
 * Wraps one chunk of firmware bytes as an OTA data message with command code -0x5E, passing the
 * chunk straight through as paramsData; the reply carries nothing this class reads.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.base.BasicMessage

import java.nio.ByteBuffer

/**
 * 发送fw内容
 */
class OtaUpgradeSendDataMessage(
    /**
     * param data
     */
    var data: ByteArray? = null
) : BasicMessage<OtaUpgradeSendDataMessage>() {

    override fun buildCmdCode() {
        // 设置命令码
        cmdCode = -0x5E
    }


    override fun buildParamData() {
        paramsData = data
    }

    /**
     * Reads no fields from the reply and simply returns this instance.
     */
    override fun parseParamsData(buffer: ByteBuffer?): OtaUpgradeSendDataMessage {
        return this

    }

}
