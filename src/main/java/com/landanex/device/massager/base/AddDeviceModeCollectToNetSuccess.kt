/*
 * Turns the response of a collect request into a short toast chosen only by its code.
 */
package com.landanex.device.massager.base

import com.blankj.utilcode.util.ToastUtils
import com.landanex.device.R
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.device.network.request.ApiResponse

internal object AddDeviceModeCollectToNetSuccess: (ApiResponse<Int>) -> Unit {
    override fun invoke(it: ApiResponse<Int>) {
        // Code 0 and the two WearConstants codes each pick their own string; any other code falls
        // through every branch and shows no toast, and the Int payload is never read.
        if (it.code == 0){
            ToastUtils.showShort(R.string.d_collect_6)
        }
        else if (it.code == WearConstants.COLLECTION_IS_EXIST) {
            ToastUtils.showShort(R.string.d_collect_7)
        }
        else if (it.code == WearConstants.COLLECTION_MODE_IS_EXIST) {
            ToastUtils.showShort(R.string.d_collect_8)
        }

    }
}
