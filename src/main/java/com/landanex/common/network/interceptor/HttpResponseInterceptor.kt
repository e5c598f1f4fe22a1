package com.landanex.common.network.interceptor

import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.common.constants.Constants
import com.landanex.common.network.AppException
import com.landanex.common.network.temp.DefaultResponseState
import com.landanex.common.network.temp.IResponseState
import com.landanex.common.network.temp.mode.ApiResult
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.StringUtils
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response

/**
 * des   : 用于拦截响应数据。处理状态码。
 */
class HttpResponseInterceptor @JvmOverloads constructor(
    //业务逻辑相关
    private val responseState: IResponseState = DefaultResponseState()
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return process(chain)
    }

    private fun process(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val newBuilder = response.newBuilder()
        // A copy of the response is built only to reach its body; the untouched response is what
        // every path returns.
        val clone = newBuilder.build()
        val responseBody = clone.body
        var bodyString: String? = null

        if (responseBody != null) {
            // 读取服务器返回的Json字符串，注意这里读取之后，流会关闭，所以要重新赋值
            val source = responseBody.source()
            // Pulls the whole body into the source's buffer. Reading a clone of that buffer leaves
            // the original bytes for downstream consumers.
            source.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer()

            // Defaults to UTF-8; a charset declared in the Content-Type overrides it.
            var charset: Charset? = Charset.forName("UTF-8")
            val contentType = responseBody.contentType()
            if (contentType != null) {
                charset = contentType.charset(charset)
            }
            if (charset == null) return response
            bodyString = buffer.clone().readString(charset)

            if (isText(contentType)) {
                if (!StringUtils.isEmpty(bodyString)) {
                    val apiResult =
                        GsonUtils.fromJson(bodyString, ApiResult::class.java)
                    if (apiResult != null) {
                        // A token-expired code is broadcast across processes, but the response is
                        // still returned unchanged to the caller.
                        if (apiResult.responseCode == responseState.accessTokenExpired()) {
                            LiveEventBus.get<AppException>(Constants.TOKEN_EXPIRED_ERROR)
                                .postAcrossProcess(
                                    AppException(
                                        apiResult.code,
                                        apiResult.desc
                                    )
                                )
                        }
                    }
                }
                return response
            } else {
                return response
            }
        } else {
            return response
        }
    }

    private fun isText(mediaType: MediaType?): Boolean {
        if (mediaType == null) return false
        return if (mediaType.type != null && mediaType.type == "text") {
            true
        } else mediaType.subtype != null && mediaType.subtype == "json"
    }

}
