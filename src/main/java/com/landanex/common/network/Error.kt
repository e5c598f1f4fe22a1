package com.landanex.common.network

import com.landanex.common.R
import com.landanex.common.utils.ResourceUtils

/**
 * 错误码与提示：网络层的错误，和后台约定的令牌过期码；提示取自应用的字符串资源
 */
enum class Error(val code: Int, private val message: Int) {
    /** 未知错误 */
    UNKNOWN(1000, R.string.c_error_unknown),

    /** 解析错误 */
    PARSE_ERROR(1001, R.string.c_error_parse),

    /** 网络错误 */
    NETWORK_ERROR(1002, R.string.c_network_1),

    /** 证书出错 */
    SSL_ERROR(1004, R.string.c_error_ssl),

    /** 连接超时 */
    TIMEOUT_ERROR(1006, R.string.c_error_timeout),

    /** accessToken 过期（后台返回的 code） */
    TOKEN_EXPIRED_ERROR(401, R.string.c_error_login_expired),

    /** refreshToken 过期（后台返回的 code） */
    REFRESH_TOKEN_EXPIRED_ERROR(402, R.string.c_error_login_expired);

    val errorMsg: String
        get() = ResourceUtils.getString(message)
}
