/*
 * Describes the device-system request that reads the serial number and decodes its reply. The
 * build overrides fill in the inherited call mode, command code and READ_SN function code.
 * parseParamsData reads the buffer in one pass: a length byte, then that many SN bytes rendered as
 * a hex string, then six factory date and time bytes. It stores the results in this object's
 * fields and returns the same instance.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.SystemCommunicationFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils

import java.nio.ByteBuffer

class ReadSNInfo : BasicMessage<ReadSNInfo>() {

    /**
     * SN内容
     */
    var snStr: String = ""


    /**
     * SN长度
     */
    var snLength: Int = 0

    /**
     * Each factory part is one raw byte widened with toInt, which sign-extends, so bytes above
     * 0x7F come out negative. All six stay 0 when the buffer is null or shorter than 7 bytes.
     */
    var factoryYear: Int = 0
    var factoryMonth: Int = 0
    var factoryDay: Int = 0
    var factoryHour: Int = 0
    var factoryMinute: Int = 0
    var factorySecond: Int = 0

    override fun buildCallMode() {
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        cmdCode = CmdCodeType.DEVICE_SYSTEM_CODE
    }

    override fun buildFunctionData() {
        functionData = SystemCommunicationFunctionType.READ_SN.code
    }

    /**
     * 解析参数
     */
    override fun parseParamsData(buffer: ByteBuffer?): ReadSNInfo {
        buffer.let {
            if (it == null) {
                return@let
            }
            if (it.limit() < 7) {
                return@let
            }
            snLength = it.get().toInt()
            // the six factory date/time bytes follow the SN, so the SN can't be longer than the rest
            val curSnLength = it.limit() - 7
            // Example: a limit of 17 leaves room for 10 SN bytes, so a length byte of 12 is cut to
            // 10. A length of zero or below reads no SN bytes, and the date starts right after the
            // length byte.
            if (snLength > curSnLength) {
                snLength = curSnLength
            }
            snStr = if (snLength > 0) {
                val snByteList = ByteArray(snLength)
                it.get(snByteList)
                HexUtils.formatHexString(snByteList)
            } else {
                ""
            }
            factoryYear = it.get().toInt()
            factoryMonth = it.get().toInt()
            factoryDay = it.get().toInt()
            factoryHour = it.get().toInt()
            factoryMinute = it.get().toInt()
            factorySecond = it.get().toInt()
        }
        return this
    }


    override fun buildParamData() {

    }

}
