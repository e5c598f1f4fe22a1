/*
 * Describes the stop-massage reminder state that the device reports on its own, decoded from one
 * byte. The build overrides fill in the inherited call mode, the status-report command code and
 * the MASSAGE_TIMEOUT_REMINDER_REPORT function code, and buildParamData adds nothing.
 * parseParamsData maps the byte at the buffer position through MassageTimeOutReminderType.getEnum.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.MassageTimeOutReminderType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ReportFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

import java.nio.ByteBuffer

/**
 * 主动上报停止按摩提醒状态
 */
class ReportMassageTimeOutReminderStatus : BasicMessage<ReportMassageTimeOutReminderStatus>() {
    var status: MassageTimeOutReminderType = MassageTimeOutReminderType.UNKNOWN_TYPE

    override fun buildCallMode() {
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        cmdCode = CmdCodeType.DEVICE_STATUS_REPORT
    }

    override fun buildFunctionData() {
        functionData = ReportFunctionType.MASSAGE_TIMEOUT_REMINDER_REPORT.code
    }

    override fun buildParamData() {

    }

    override fun toString(): String {
        return "ReportMassageTimeOutReminderStatus(status=$status)"
    }

    /**
     * 解析参数
     */
    override fun parseParamsData(buffer: ByteBuffer?): ReportMassageTimeOutReminderStatus {
        // A null buffer leaves status unchanged. Only one byte is consumed, so any bytes after it
        // are ignored.
        buffer.let {
            if (it == null) {
                return@let
            }
            // Any exception from get or getEnum is logged with the full backing array in hex
            // instead of being rethrown, so status keeps its previous value and this instance is
            // still returned.
            try {
                status = MassageTimeOutReminderType.getEnum(it.get())
            } catch (e: Exception) {
                DataConversionLog.e("数据解析异常：${HexUtils.formatHexString(it.array())}")
            }
        }
        return this
    }
}
