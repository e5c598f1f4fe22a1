/*
 * Adapts a reply whose status code arrives as a string to BaseResponse. The payload comes from
 * now, and the message is the refer block serialized as JSON.
 */
package com.landanex.device.module.conversiondata.business.device.network.request

import com.landanex.common.network.BaseResponse
import com.landanex.common.utils.GsonUtils
import com.landanex.device.module.conversiondata.business.device.bean.ReferBean

data class AirNowApiResponse<T>(
    val code: String,
    var updateTime: String,
    var fxLink: String,
    val now: T,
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
    override fun getResponseData(): T = now

    override fun getResponseMsg(): String = GsonUtils.toJson(refer)

    /**
     * 是否请求成功
     * @return Boolean
     */
    override fun isSucces(): Boolean {
        // This is an exact string match, so "200" succeeds but "204" or " 200" fail.
        return code == "200"
    }
}
