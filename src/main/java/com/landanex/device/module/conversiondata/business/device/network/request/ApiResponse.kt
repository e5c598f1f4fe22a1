package com.landanex.device.module.conversiondata.business.device.network.request

import com.landanex.common.network.BaseResponse

/**
 * Envelope whose success code is numeric 0 and whose error text comes from desc.
 */
data class ApiResponse<T>(
    val code:Int,
    val desc:String,
    val data:T
):BaseResponse<T>() {
    /**
     * 接口返回码
     * @return Int
     */
    override fun getResponseCode(): Int = code

    /**
     * 接口业务返回的数据
     * @return T
     */
    override fun getResponseData(): T = data
    /**
     * 接口业务返回的错误信息
     * @return String
     */
    override fun getResponseMsg(): String = desc

    /**
     * 是否请求成功
     * @return Boolean
     */
    override fun isSucces(): Boolean {
       // Any non-zero code, including 200, counts as failure here.
       return code == 0
    }
}
