/*
 * Adapts a reply whose payload sits in hourly to BaseResponse. refer, serialized to JSON, becomes
 * the message, and the string code decides success. getResponseCode converts the code with toInt,
 * which throws NumberFormatException if the code is not numeric.
 */
package com.landanex.device.module.conversiondata.business.device.network.request

import com.landanex.common.network.BaseResponse
import com.landanex.common.utils.GsonUtils
import com.landanex.device.module.conversiondata.business.device.bean.ReferBean

/**
 * <pre>
 *     desc   : 24小时天气API响应参数
 * </pre>
 */
data class Weather24hApiResponse<T>(
    val code: String,
    var updateTime: String,
    var fxLink: String,
    val hourly: T,
    var refer: ReferBean? = null
) : BaseResponse<T>() {
    /**
     * 接口返回码
     * @return Int
     */
    override fun getResponseCode(): Int = code.toInt()

    /**
     * 接口业务返回的数据
     * @return T
     */
    override fun getResponseData(): T = hourly

    /**
     * 接口业务返回的错误信息
     * @return String
     */
    override fun getResponseMsg(): String = GsonUtils.toJson(refer)

    /**
     * 是否请求成功
     * @return Boolean
     */
    override fun isSucces(): Boolean {
        // Success needs exactly "200", so other 2xx codes count as failure.
        return code == "200"
    }
}
