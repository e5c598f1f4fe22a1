package com.landanex.device.gather.network.request

import com.landanex.common.network.BaseResponse

data class ApiResponse<T>(
    val code: Int,
    val desc: String,
    val data: T
) : BaseResponse<T>() {
    override val responseCode: Int
        get() = code

    override val responseData: T
        get() = data

    override val responseMsg: String
        get() = desc

    /**
     * Only code 0 counts as success; every other code, negative included, is a failure.
     */
    override val isSucces: Boolean
        get() = code == 0
}
