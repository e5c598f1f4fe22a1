/*
 * Builds the request that asks the watch to bind. The payload is a phone type byte, then a
 * one-byte model length, then the model's default-charset bytes. A null or empty model leaves the
 * length at 0, so the payload is just two bytes. It uses the bind command and the bind-request
 * key, and it asks for an acknowledgement.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.common.utils.StringUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import java.nio.ByteBuffer

//app发送绑定通知给手表
class BindRequest(
    type: Byte,
    phoneModel: String?
) : BasicMessage() {
    var mPhoneType: Byte = type
    var mPhoneModeLength: Byte = 0
    var mPhoneModel: String? = phoneModel

    override fun build(): ByteArray? {
        val phoneModelBytes = if (StringUtils.isNotEmpty(mPhoneModel) && mPhoneModel != null) mPhoneModel!!.toByteArray() else null
        // The length field changes only when a model is present; otherwise it keeps its initial 0.
        if (phoneModelBytes != null) mPhoneModeLength = phoneModelBytes.size.toByte()
        val phoneModelLen = phoneModelBytes?.size?:0
        // e.g. model "Pixel" (5 bytes) gives 1+1+5=7 bytes.
        val buffer = ByteBuffer.allocate(1 + 1 + phoneModelLen)
        buffer.put(mPhoneType)
        buffer.put(mPhoneModeLength)
        if (phoneModelBytes != null) {
            buffer.put(phoneModelBytes)
        }
        return buildMessage(buffer.array())
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_BAND_COMMAND_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_BIND_REQUEST_COMMAND_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }
}
