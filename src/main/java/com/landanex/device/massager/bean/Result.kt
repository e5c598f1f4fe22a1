/*
 * Generic response wrapper read through Gson, where the code string decides success and data holds
 * the payload of type T.
 */
package com.landanex.device.massager.bean

import com.google.gson.annotations.SerializedName

class Result<T> {
    var code: String? = null
    /**
     * The JSON key desc fills this field, and errorMessage only returns it.
     */
    @SerializedName("desc")
    var errorMsg: String? = null
    var data: T? = null
    val errorMessage: String?
        get() = errorMsg

    /**
     * Only the exact string "0" counts as success; a null or any other code is failure.
     */
    val isSuccess: Boolean
        get() = "0" == code

    override fun toString(): String {
        return "Result(code=$code, errorMsg=$errorMsg, data=$data)"
    }

}
