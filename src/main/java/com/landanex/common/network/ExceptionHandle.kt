package com.landanex.common.network

import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLException

/**
 * 把请求中抛出的异常归为 AppException
 */
object ExceptionHandle {

    fun handleException(e: Throwable?): AppException {
        return when (e) {
            null -> AppException(Error.UNKNOWN, null)
            is AppException -> e
            is HttpException -> AppException(Error.NETWORK_ERROR, e)
            is JsonParseException, is JSONException, is ParseException -> AppException(Error.PARSE_ERROR, e)
            is ConnectException, is UnknownHostException -> AppException(Error.NETWORK_ERROR, e)
            is SocketTimeoutException -> AppException(Error.TIMEOUT_ERROR, e)
            is SSLException -> AppException(Error.SSL_ERROR, e)
            else -> AppException(Error.UNKNOWN, e)
        }
    }
}
