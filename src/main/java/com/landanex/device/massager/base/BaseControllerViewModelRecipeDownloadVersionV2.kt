/*
 * Passes the caller's params to the API service's recipeDownloadVersionV2 and returns its
 * DeviceRecipeFileInfo response as is; call it from a coroutine.
 */
package com.landanex.device.massager.base

import com.landanex.common.network.BaseResponse
import com.landanex.device.massager.bean.DeviceRecipeFileInfo
import com.landanex.device.network.getApiService
import com.landanex.device.network.recipeDownloadVersionV2
import java.util.HashMap

suspend fun BaseControllerViewModel.recipeDownloadVersionV2(params: HashMap<String, Any>): BaseResponse<DeviceRecipeFileInfo> {
    return getApiService().recipeDownloadVersionV2(params)
}
