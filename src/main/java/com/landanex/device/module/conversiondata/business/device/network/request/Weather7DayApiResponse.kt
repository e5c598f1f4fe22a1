/*
 * Adapts a weather reply whose payload is the daily field to BaseResponse: the code string decides
 * success, and refer, serialized to JSON, is returned as the message.
 */
package com.landanex.device.module.conversiondata.business.device.network.request

import com.landanex.common.network.BaseResponse
import com.landanex.common.utils.GsonUtils
import com.landanex.device.module.conversiondata.business.device.bean.ReferBean

data class Weather7DayApiResponse<T>(
    val code: String,
    var updateTime: String,
    var fxLink: String,
    val daily: T,
    var refer: ReferBean ?= null): BaseResponse<T>() {
    /**
     * Integer.parseInt throws NumberFormatException if code is not numeric.
     */
    override fun getResponseCode(): Int = Integer.parseInt(code)

    override fun getResponseData(): T = daily

    override fun getResponseMsg(): String = GsonUtils.toJson(refer)

    override fun isSucces(): Boolean {
        return code.equals("200")
    }
}
