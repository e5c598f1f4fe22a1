package com.landanex.service.network.request

import com.landanex.common.network.BaseResponse

data class ApiResponse<out T>(
    val code: Int,
    val desc: String,
    val data: T
) : BaseResponse<T>() {
    override val responseData: T
        get() = data

    override val responseMsg: String
        get() = desc

    override val responseCode: Int
        get() = code

    /**
     * Only code 0 counts as success. Any other code reports desc as the message.
     */
    override fun isSucces(): Boolean {
        return code == 0
    }
}
