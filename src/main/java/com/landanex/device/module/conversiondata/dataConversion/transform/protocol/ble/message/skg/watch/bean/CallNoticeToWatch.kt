/*
 * Builds an incoming-call notice for the watch. It holds the call type, a fixed byte, one caller
 * field and the SIM operator name. Only one caller field is sent: the nickname when it is
 * non-empty, otherwise the phone number. Each string is written as default-charset bytes after a
 * two-byte little-endian length. The overrides put the message under the notify command with the
 * phone-info key and ask for an acknowledgement.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.common.enums.CallType
import com.landanex.common.utils.StringUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils

import java.nio.ByteBuffer

//来电类型通知给手表
class CallNoticeToWatch(type: CallType, phoneNum: String, nickName: String, simOperatorName: String) :
    BasicMessage() {
    var mType: CallType = type
    var mPhoneNumLength: Short = 0
    var mPhoneNum:String = phoneNum
    var mNickNameLength : Short = 0
    var mNickName :String  = nickName
    var mSimOperatorNameLength: Short = 0
    var mSimOperatorName: String = simOperatorName

    override fun build(): ByteArray? {
        val phoneNumBytes = if (StringUtils.isNotEmpty(mPhoneNum)) mPhoneNum.toByteArray() else null
        // Lengths start at 0 and are set only for non-empty strings, and the nickname length
        // chosen here decides which caller field is written below.
        if (phoneNumBytes != null) mPhoneNumLength = phoneNumBytes.size.toShort()

        val nickNameBytes = if (StringUtils.isNotEmpty(mNickName)) mNickName.toByteArray() else null
        if (nickNameBytes != null) mNickNameLength = nickNameBytes.size.toShort()

        val simOperatorNameBytes = if (StringUtils.isNotEmpty(mSimOperatorName)) mSimOperatorName.toByteArray() else null
        if (simOperatorNameBytes != null) mSimOperatorNameLength = simOperatorNameBytes.size.toShort()

        // Only the chosen caller field is counted; e.g. empty nickname, number "12345" (5 bytes)
        // and operator "abcd" (4 bytes) give 1+1+(2+5)+(2+4)=15 bytes.
        val buffer = ByteBuffer.allocate(1 + 1 + (if (mNickNameLength == 0.toShort()) (2 + mPhoneNumLength) else (2 + mNickNameLength)) + (2 + mSimOperatorNameLength))
        buffer.put(mType.code.toByte())
        buffer.put(2.toByte())

        // 无昵称时发送号码，否则发送昵称
        if (mNickNameLength == 0.toShort()) {
            buffer.put(HexUtils.shortToByteLittle(mPhoneNumLength))
            if (phoneNumBytes != null) buffer.put(phoneNumBytes)
        } else {
            buffer.put(HexUtils.shortToByteLittle(mNickNameLength))
            // In this branch the nickname length is non-zero, so this call has set nickNameBytes.
            buffer.put(nickNameBytes!!)
        }
        buffer.put(HexUtils.shortToByteLittle(mSimOperatorNameLength))
        if (simOperatorNameBytes != null) buffer.put(simOperatorNameBytes)
        return buildMessage(buffer.array())
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_SET_NOTIFY_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_SET_NOTIFY_PHONE_INFO_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }
}
