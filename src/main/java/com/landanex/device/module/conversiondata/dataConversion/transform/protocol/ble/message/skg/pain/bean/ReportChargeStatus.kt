/*
 * Describes the charge status that the device reports on its own and decodes it from a single
 * byte. The build overrides fill in the inherited call mode, the status-report command code and
 * the CHARGE_REPORT function code; no parameter data is built. parseParamsData maps the byte at
 * the buffer position through ChargeType.getEnum into status, which toString prints.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ChargeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ReportFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

import java.nio.ByteBuffer

/**
 * 主动上报充电状态
 */
class ReportChargeStatus : BasicMessage<ReportChargeStatus>() {
    var status: ChargeType = ChargeType.UNKNOWN_TYPE

    override fun buildCallMode() {
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        cmdCode = CmdCodeType.DEVICE_STATUS_REPORT
    }

    override fun buildFunctionData() {
        functionData = ReportFunctionType.CHARGE_REPORT.code
    }

    override fun buildParamData() {

    }

    override fun toString(): String {
        return "ReportChargeStatus(status=$status)"
    }

    /**
     * 解析参数
     */
    override fun parseParamsData(buffer: ByteBuffer?): ReportChargeStatus {
        buffer.let {
            if (it == null) {
                return@let
            }
            // If the read or the mapping throws, the whole backing array is logged in hex and the
            // exception is swallowed. status then keeps its previous value, which is UNKNOWN_TYPE
            // on a new object, and the caller still gets this instance.
            try {
                status = ChargeType.getEnum(it.get())
            } catch (e: Exception) {
                DataConversionLog.e("数据解析异常：${HexUtils.formatHexString(it.array())}")
            }
        }
        return this
    }
}
