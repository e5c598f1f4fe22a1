/*
 * Requests the device parameter block with the get-parameter command, the device-info key and ack
 * enabled, and decodes the 59-byte reply into text fields. parse slices the payload into fixed
 * consecutive ranges that together cover it exactly: type 0..5, SN 5..17, MAC 17..23, IMEI 23..39
 * and ICCID 39..59. Type and SN become hex strings, the MAC goes through
 * HexUtils.changeBytesEndian and then ByteUtils.bytesFormatMacString, and IMEI and ICCID are
 * decoded as text.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.ByteUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

/**
 * 获取设备参数信息
 *
 */
class GetDeviceParamsInfoFromWatch : BasicMessage(){

    //信令key: 0x26
    //数据包数据类型：0x02

    //    设备类型 5 Byte eg-08
    var deviceType = ""

    // SN  12 Byte
    var sn = ""

    //   BLE MAC地址  6 Byte
    var bleMac = ""

    //    IMEI  16 Byte
    var imei = ""

    //   ICCID 20 Byte
    var iccid = ""


    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_GET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_GET_PARAM_DEVICE_INFO_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

    override fun build(): ByteArray? {
        return buildMessage()
    }

    fun parse(data: ByteArray?){
        DataConversionLog.i("data-->${HexUtils.formatHexString(data)}")
        data?.let {
            // The size check guards every copyInto below, and with any other length the fields
            // keep their previous strings.
            if (data.size == dataBytesSize){

                // copyInto treats endIndex as exclusive, so each slice length equals its array
                // size; for example, 5..17 yields the 12 SN bytes.
                var typeByte = ByteArray(5).also {
                        data.copyInto(destination = it, startIndex = 0, endIndex = 5)}
                deviceType = HexUtils.encodeHexStr(typeByte)

                var snByte = ByteArray(12).also {
                    data.copyInto(destination = it, startIndex = 5, endIndex = 17)}
                sn = HexUtils.encodeHexStr(snByte)

                var macByte = ByteArray(6).also {
                    data.copyInto(destination = it, startIndex = 17, endIndex = 23)}
                bleMac = HexUtils.changeBytesEndian(macByte).let {
                    ByteUtils.bytesFormatMacString(it) }

                var imeiByte = ByteArray(16).also {
                    data.copyInto(destination = it, startIndex = 23, endIndex = 39)}
                // String(ByteArray) decodes as UTF-8, so any padding bytes in the 16-byte field
                // stay in the resulting string.
                imei = String(imeiByte)

                var iccidByte = ByteArray(20).also {
                    data.copyInto(destination = it, startIndex = 39, endIndex = 59)}
                iccid = String(iccidByte)

            }
        }
    }

    override fun toString(): String {
        return "GetParamsDeviceInfoFromWatch(deviceType='$deviceType', bleMac='$bleMac', imei='$imei', iccid='$iccid')"
    }


    companion object{
        // 需要解析的数据长度
        const val dataBytesSize = 59
    }

}
