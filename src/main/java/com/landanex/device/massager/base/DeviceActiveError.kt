/*
 * Logs errCode and errorMsg of a failed request to skgLog, reading errorMsg rather than message.
 */
package com.landanex.device.massager.base

import com.landanex.common.network.AppException

internal object DeviceActiveError: (AppException) -> Unit {
    override fun invoke(it: AppException) {
        skgLog { "deviceActive--->请求结果:code：${it.errCode} --- ${it.errorMsg}" }
    }
}
