/*
 * Holds a SingleLiveEvent of ReportRecipeResultBean values, created lazily on first read and then
 * shared by every later read.
 */
package com.landanex.device.massager.base

import com.landanex.common.callback.livedata.event.SingleLiveEvent
import com.landanex.device.massager.bean.ReportRecipeResultBean

class BaseControllerViewModelLiveDataReportRecipeResult {
    //接收上传到服务器结果
    val liveDataReportRecipeResult: SingleLiveEvent<ReportRecipeResultBean> by lazy {
        SingleLiveEvent<ReportRecipeResultBean>()
    }
}
