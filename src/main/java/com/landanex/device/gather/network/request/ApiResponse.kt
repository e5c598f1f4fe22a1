/*
 * Maps a reply's code, description and payload onto the base response accessors.
 */
package com.landanex.device.gather.network.request

import com.landanex.common.network.BaseResponse

data class ApiResponse<T>(
    val code: Int,
    val desc: String,
    val data: T
) : BaseResponse<T>() {
    override fun getResponseCode(): Int = code

    override fun getResponseData(): T = data

    override fun getResponseMsg(): String = desc

    /**
     * Only code 0 counts as success.
     */
    override fun isSucces(): Boolean = code == 0
}
