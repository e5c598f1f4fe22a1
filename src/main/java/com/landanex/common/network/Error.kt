package com.landanex.common.network

/**
 * 错误码与提示：网络层的错误，和后台约定的令牌过期码
 */
enum class Error(val code: Int, val errorMsg: String) {
    /** 未知错误 */
    UNKNOWN(1000, "请求失败，请稍后再试"),

    /** 解析错误 */
    PARSE_ERROR(1001, "解析错误，请稍后再试"),

    /** 网络错误 */
    NETWORK_ERROR(1002, "网络连接错误，请稍后重试"),

    /** 证书出错 */
    SSL_ERROR(1004, "证书出错，请稍后再试"),

    /** 连接超时 */
    TIMEOUT_ERROR(1006, "网络连接超时，请稍后重试"),

    /** accessToken 过期（后台返回的 code） */
    TOKEN_EXPIRED_ERROR(401, "登录已过期，请重新登录"),

    /** refreshToken 过期（后台返回的 code） */
    REFRESH_TOKEN_EXPIRED_ERROR(402, "登录已过期，请重新登录");
}
