/*
 * Wraps server replies as code, desc and data, mapping them onto BaseResponse's generic accessors.
 */
package com.landanex.main.network.request

import com.landanex.common.network.BaseResponse

data class ApiResponse<T>(
    val code: Int,
    val desc: String,
    val data: T,
) : BaseResponse<T>() {

    /**
     * Only code 0 counts as success.
     */
    override val isSucces: Boolean
        get() = code == 0

    override val responseCode: Int
        get() = code
    override val responseData: T
        get() = data
    override val responseMsg: String
        get() = desc


}
