/*
 * Adapts a reply with a string status code to BaseResponse. location is returned as the data, and
 * refer, serialized to JSON, serves as the message.
 */
package com.landanex.device.module.conversiondata.business.device.network.request

import com.landanex.common.network.BaseResponse
import com.landanex.common.utils.GsonUtils
import com.landanex.device.module.conversiondata.business.device.bean.ReferBean

/**
 * <pre>
 *     desc   : 查询API响应参数
 * </pre>
 */
data class CityApiResponse <T>(
    val code: String,
    val location: T,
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
    override fun getResponseData(): T = location

    /**
     * The message is the refer metadata as JSON, not an error description.
     */
    override fun getResponseMsg(): String = GsonUtils.toJson(refer)

    /**
     * 是否请求成功
     * @return Boolean
     */
    override fun isSucces(): Boolean {
        return code == "200"
    }
}
