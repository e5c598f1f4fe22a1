/*
 * Maps the server's code/desc/data envelope onto BaseResponse. A code of exactly 0 counts as
 * success, desc serves as the message, and data is the payload.
 */
package com.landanex.user.network.request

import com.landanex.common.network.BaseResponse

data class ApiResponse<T>(
        val code: Int,
        val desc: String,
        val data: T
) : BaseResponse<T>() {

    override fun isSucces(): Boolean {
        return code == 0
    }

    override fun getResponseCode(): Int {
        return code

    }

    override fun getResponseData(): T {
        return data
    }

    override fun getResponseMsg(): String {
        return desc
    }
}
