package com.landanex.common.network

/**
 * 请求失败：后台返回的错误码与描述，或网络层的错误
 */
class AppException : Exception {

    var errorMsg: String
    var errCode: Int = 0
    var errorLog: String?
    var throwable: Throwable? = null

    constructor(errCode: Int, error: String?, errorLog: String? = "", throwable: Throwable? = null) : super(error) {
        this.errorMsg = error ?: Error.UNKNOWN.errorMsg
        this.errCode = errCode
        this.errorLog = errorLog ?: this.errorMsg
        this.throwable = throwable
    }

    constructor(error: Error, e: Throwable?) {
        errCode = error.code
        errorMsg = error.errorMsg
        errorLog = e?.message
        throwable = e
    }
}
