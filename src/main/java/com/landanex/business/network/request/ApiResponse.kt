/*
 * Maps the server's code, desc and data envelope onto BaseResponse; only code 0 counts as success,
 * so 1 or -1 fail.
 */
package com.landanex.business.network.request

import com.landanex.common.network.BaseResponse

data class ApiResponse<T>(val code: Int, val desc: String, val data: T) : BaseResponse<T>() {
    override fun isSucces() = code == 0

    override fun getResponseCode(): Int = code

    override fun getResponseMsg(): String = desc

    override fun getResponseData(): T = data
}
