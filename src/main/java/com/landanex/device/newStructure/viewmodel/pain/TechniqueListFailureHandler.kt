/*
 * Turns an AppException from a technique list request into a failed ListDataUiState carrying the
 * error message, the refresh flag and an empty list, and sets it on the view model's
 * liveDataTechniqueInfo.
 */
package com.landanex.device.newStructure.viewmodel.pain

import com.landanex.common.network.AppException
import com.landanex.common.state.ListDataUiState
import com.landanex.device.massager.bean.TechniqueInfoBean

private class TechniqueListFailureHandler(
    private val isRefresh: Boolean,
    private val viewModel: BasePainDeviceControlViewModel<*>
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        val errorState = ListDataUiState<TechniqueInfoBean>(
            isSuccess = false,
            errMessage = it.errorMsg,
            isRefresh = isRefresh,
            listData = arrayListOf()
        )
        viewModel.liveDataTechniqueInfo.value = errorState
    }
}
