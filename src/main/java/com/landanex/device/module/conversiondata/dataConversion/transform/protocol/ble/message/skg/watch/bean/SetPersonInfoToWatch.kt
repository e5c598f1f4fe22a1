/*
 * Serializes the user's height, weight, gender and birth date into a seven-byte parameter payload.
 * The payload is wrapped by buildMessage, and the inherited mNeedAck flag is set to true.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import java.nio.ByteBuffer

/**
 * build writes the fields in declaration order. The birth year is the only two-byte value.
 */
class SetPersonInfoToWatch : BasicMessage {
    var mHeight: UByte // 身高
    var mWeight: UByte // 体重
    var mGender: UByte // 性别
    var mBirthYear: UShort // 出生年
    var mBirthMonth: UByte // 出生月
    var mBirthDay: UByte // 出生日

    constructor(
        mHeight: UByte,
        mWeight: UByte,
        mGender: UByte,
        mBirthYear: UShort,
        mBirthMonth: UByte,
        mBirthDay: UByte
    ) : super() {
        this.mHeight = mHeight
        this.mWeight = mWeight
        this.mGender = mGender
        this.mBirthYear = mBirthYear
        this.mBirthMonth = mBirthMonth
        this.mBirthDay = mBirthDay
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_SET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_SET_PARAM_PERSONAL_INFO_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }


    override fun build(): ByteArray? {
        // The layout is 1+1+1+2+1+1 = 7 bytes, so the buffer is exactly full as long as
        // shortToByteLittle returns two bytes.
        var byteBuffer = ByteBuffer.allocate(7)
        byteBuffer.put(mHeight.toByte())
        byteBuffer.put(mWeight.toByte())
        byteBuffer.put(mGender.toByte())
        // UShort.toShort reinterprets the bits rather than converting the value. A year such as
        // 1990 is unchanged, and values above 32767 keep their bit pattern as negative shorts.
        byteBuffer.put(HexUtils.shortToByteLittle(mBirthYear.toShort()))
        byteBuffer.put(mBirthMonth.toByte())
        byteBuffer.put(mBirthDay.toByte())
        return buildMessage(byteBuffer.array())
    }
}
