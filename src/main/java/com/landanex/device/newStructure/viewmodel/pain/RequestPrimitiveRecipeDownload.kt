package com.landanex.device.newStructure.viewmodel.pain

import com.landanex.common.network.BaseResponse
import com.landanex.device.massager.bean.DeviceRecipeFileInfo
import com.landanex.device.network.apiService
import com.landanex.device.network.getPrimitiveRecipeFile
import java.util.HashMap

// 接口方法
suspend fun requestPrimitiveRecipeDownload(params: HashMap<String, Any?>): BaseResponse<List<DeviceRecipeFileInfo>> = apiService.getPrimitiveRecipeFile(params)
