/*
 * Wraps a server reply's code, message and payload for the shared BaseResponse handling; only a
 * code of 0 counts as success.
 */
package com.landanex.service.network.request

import com.landanex.common.network.BaseResponse

data class ApiResponse<T>(
    val code: Int,
    val desc: String,
    val data: T
) : BaseResponse<T>() {
    override fun getResponseData(): T = data

    override fun getResponseMsg(): String = desc

    override fun getResponseCode(): Int = code

    override fun isSucces(): Boolean {
        return code == 0
    }
}
