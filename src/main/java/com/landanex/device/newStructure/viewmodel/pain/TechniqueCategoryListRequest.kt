/*
 * Fetches the technique category list for a model id from the server, as a suspend call.
 */
package com.landanex.device.newStructure.viewmodel.pain

import com.landanex.common.network.BaseResponse
import com.landanex.device.massager.bean.TechniqueCategoryInfoBean
import com.landanex.device.network.apiService
import com.landanex.device.network.getTechniqueCategoryList

/**
 * desc   : 获取手技类的接口
 */
suspend fun requestTechniqueCategoryListInfo(modelId:String): BaseResponse<MutableList<TechniqueCategoryInfoBean>> {
    // The cast is unchecked because of generic erasure, so a wrong element type only surfaces when
    // the list items are read.
    @Suppress("UNCHECKED_CAST")
    return apiService.getTechniqueCategoryList(modelId) as BaseResponse<MutableList<TechniqueCategoryInfoBean>>
}
