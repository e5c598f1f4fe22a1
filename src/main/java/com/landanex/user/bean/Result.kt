/*
 * Generic response envelope holding a code, a message and a typed data payload.
 */
package com.landanex.user.bean

import com.google.gson.annotations.SerializedName

class Result<T> {
    var code: String? = null
    /**
     * Gson fills this field from the JSON key "desc".
     */
    @SerializedName("desc")
    var errorMsg: String? = null
    var data: T? = null

    val errorMessage: String?
        get() = errorMsg

    /**
     * Succeeds only when code is exactly the string "0"; a null code fails.
     */
    val isSuccess: Boolean
        get() = "0" == code

    override fun toString(): String {
        return "Result(code=$code, errorMsg=$errorMsg, data=$data)"
    }

}
