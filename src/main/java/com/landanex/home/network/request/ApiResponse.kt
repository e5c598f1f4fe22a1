/*
 * Maps the server's code/desc/data envelope onto BaseResponse.
 */
package com.landanex.home.network.request

import com.landanex.common.network.BaseResponse

data class ApiResponse<T>(val code: Int, val desc: String, val data: T) : BaseResponse<T>() {
    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseMsg(): String {
       return desc
    }

    /**
     * Only code 0 counts as success; for example, code 1 is a failure.
     */
    override fun isSucces(): Boolean {
        return code == 0
    }

    override fun getResponseData(): T {
        return data
    }

}
