/*
 * Writes the errCode and message of a failed request to skgLog; nothing is shown to the user.
 */
package com.landanex.device.massager.base

import com.landanex.common.network.AppException

internal object DeviceActiveCheckError: (AppException) -> Unit {
    override fun invoke(it: AppException) {
        skgLog { "deviceActiveCheck--->请求结果:code：${it.errCode} --- ${it.message}" }
    }
}
