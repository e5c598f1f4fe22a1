/*
 * Shows the errorMsg of a failed request's AppException as a short toast and nothing more.
 */
package com.landanex.device.massager.base

import com.blankj.utilcode.util.ToastUtils
import com.landanex.common.network.AppException

internal object AddDeviceModeCollectToNetError: (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }
}
