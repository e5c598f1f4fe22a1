/*
 * Wraps a server reply as code, desc and data and maps them onto the base response accessors; only
 * code 0 counts as success.
 */
package com.landanex.device.network.request

import com.landanex.common.network.BaseResponse

data class ApiResponse<T>(
    val code: Int,
    val desc: String,
    val data: T
) : BaseResponse<T>() {

    override fun getResponseCode(): Int = code
    override fun getResponseData(): T = data
    override fun getResponseMsg(): String = desc

    override fun isSucces() = code == 0
}
