/*
 * Adapts a weather reply whose payload is the now field to BaseResponse, returning refer,
 * serialized to JSON, as the message.
 */
package com.landanex.device.module.conversiondata.business.device.network.request

import com.landanex.common.network.BaseResponse
import com.landanex.common.utils.GsonUtils
import com.landanex.device.module.conversiondata.business.device.bean.ReferBean

data class WeatherApiResponse<T>(
    val code: String,
    var updateTime: String,
    var fxLink: String,
    val now: T,
    var refer: ReferBean? = null) : BaseResponse<T>() {
    override fun getResponseCode(): Int = Integer.parseInt(code)

    override fun getResponseData(): T = now

    override fun getResponseMsg(): String = GsonUtils.toJson(refer)

    override fun isSucces(): Boolean {
        // Compares text, so code "0200" gives 200 from getResponseCode yet counts as failure here.
        return code.equals("200")
    }
}
