/*
 * Logs a failed request's errCode and message to skgLog, without showing anything to the user.
 */
package com.landanex.device.massager.base

import com.landanex.common.network.AppException

internal object GetDeviceFakeConfigError: (AppException) -> Unit {
    override fun invoke(it: AppException) {
        skgLog { "getDeviceFakeConfig--->请求结果:code：${it.errCode} --- ${it.message}" }
    }
}
