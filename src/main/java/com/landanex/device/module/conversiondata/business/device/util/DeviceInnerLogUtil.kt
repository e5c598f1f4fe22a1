/*
 * Passes device log text to CommonLogWriter.writeS7DeviceLog together with the MAC, gated by a
 * private isReport flag that starts true. saveLog unwraps a GetDeviceLogParamBean and forwards its
 * log field to v.
 */
package com.landanex.device.module.conversiondata.business.device.util

import com.landanex.common.widget.log.report.save.imp.CommonLogWriter
import com.landanex.device.module.conversiondata.dataConversion.bean.GetDeviceLogParamBean

object DeviceInnerLogUtil {
    /**
     * 是否需要打印Log
     */
    private var isPrint = false

    /**
     * 是否需要上报
     */
    private var isReport = true

    fun saveLog(bean: GetDeviceLogParamBean?,mac: String) {
        bean?.let {
            // A null bean or a null log writes nothing.
            if (it.log != null){
                v(it.log,mac)
            }
        }
    }

    fun v(message: Any?,mac: String) {
        if (isReport) {
            CommonLogWriter.writeS7DeviceLog(mac,message.toString())
        }
    }
}
