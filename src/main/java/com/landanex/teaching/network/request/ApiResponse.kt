/*
 * Response envelope that exposes code, desc and data through the BaseResponse accessors.
 */
package com.landanex.teaching.network.request

import com.landanex.common.network.BaseResponse

data class ApiResponse<T>(
    val code: Int,
    val desc: String,
    val data: T
) : BaseResponse<T>() {
    /**
     * Success means code is exactly zero, and any other code counts as a failure.
     */
    override fun isSucces() = code == 0

    override fun getResponseCode(): Int = code

    override fun getResponseData(): T = data

    override fun getResponseMsg(): String = desc
}
