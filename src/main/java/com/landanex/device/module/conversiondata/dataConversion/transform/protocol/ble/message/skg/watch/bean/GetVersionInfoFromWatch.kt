/*
 * Requests the watch's version information and decodes a reply made of three length-prefixed UTF-8
 * strings (firmware, baseband, bootloader) followed by one result byte. build returns the
 * inherited buildMessage result after the overrides set the get-parameter command, the version
 * info key and the acknowledgement flag. parse moves an offset through the payload and checks with
 * fits before every read. It stops at the first piece that does not fit, so fields decoded before
 * that point stay set while later ones keep their previous values.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

class GetVersionInfoFromWatch : BasicMessage() {
    /**
     * 固件版本长度
     */
    var firmwareVersionLen = 0

    /**
     * 固件版本信息
     */
    var firmwareVersionInfo: String? = null

    /**
     * 基带版本长度
     */
    var basebandVersionLen = 0

    /**
     * 基带版本信息
     */
    var basebandVersionInfo: String? = null

    /**
     * bootloader版本长度
     */
    var bootloaderVersionLen = 0

    /**
     * bootloader版本信息
     */
    var bootloaderVersionInfo: String? = null
    var resFlag = 0
    override fun build(): ByteArray? {
        return buildMessage()
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_GET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_GET_PARAM_VERSION_INFO_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

    fun parse(data: ByteArray?) {
        DataConversionLog.i("data-->" + HexUtils.formatHexString(data))
        if (data == null) {
            return
        }
        var offset = 0
        if (!fits(data, offset, 1)) {
            return
        }
        // The length byte is read signed, so a value of 0x80 or more becomes negative; fits then
        // rejects it and the parse ends.
        firmwareVersionLen = data[offset].toInt()
        offset += 1
        if (!fits(data, offset, firmwareVersionLen)) {
            return
        }
        var temp = ByteArray(firmwareVersionLen)
        System.arraycopy(data, offset, temp, 0, firmwareVersionLen)
        firmwareVersionInfo = String(temp, Charsets.UTF_8)
        offset += firmwareVersionLen
        if (!fits(data, offset, 1)) {
            return
        }
        basebandVersionLen =  data[offset].toInt()
        offset += 1
        if (!fits(data, offset, basebandVersionLen)) {
            return
        }
        temp = ByteArray(basebandVersionLen)
        System.arraycopy(data, offset, temp, 0, basebandVersionLen)
        basebandVersionInfo = String(temp, Charsets.UTF_8)
        offset += basebandVersionLen
        if (!fits(data, offset, 1)) {
            return
        }
        bootloaderVersionLen =  data[offset].toInt()
        offset += 1
        if (!fits(data, offset, bootloaderVersionLen)) {
            return
        }
        temp = ByteArray(bootloaderVersionLen)
        System.arraycopy(data, offset, temp, 0, bootloaderVersionLen)
        bootloaderVersionInfo = String(temp, Charsets.UTF_8)
        offset += bootloaderVersionLen
        // Example: the 7 bytes 03, the text 1.0, 00, 00, 01 give firmware "1.0", empty baseband
        // and bootloader strings, and resFlag 1. Without the last byte the parse stops here and
        // resFlag is unchanged.
        if (!fits(data, offset, 1)) {
            return
        }
        resFlag =  data[offset].toInt()
    }

    /**
     * True when len bytes starting at offset lie inside data. Comparing offset with size minus len
     * avoids computing offset + len.
     */
    private fun fits(data: ByteArray, offset: Int, len: Int): Boolean {
        return len >= 0 && offset >= 0 && offset <= data.size - len
    }
}
