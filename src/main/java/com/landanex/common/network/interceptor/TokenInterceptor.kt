/*
 * Inspects each response body for token-expiry codes. When the access or refresh token has
 * expired, it broadcasts an AppException across processes on the TOKEN_EXPIRED_ERROR LiveEventBus
 * channel. The response itself is always returned unaltered. The body is buffered and read from a
 * clone, so downstream code can still consume it. The codes that mean expiry come from the
 * injected IResponseState, which is DefaultResponseState by default.
 */
package com.landanex.common.network.interceptor

import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.common.constants.Constants
import com.landanex.common.network.AppException
import com.landanex.common.network.temp.DefaultResponseState
import com.landanex.common.network.temp.IResponseState
import com.landanex.common.network.temp.mode.ApiResult
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.StringUtils
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okio.Buffer
import okio.BufferedSource
import java.nio.charset.Charset

/**
 * @description 拦截处理公共错误码
 */
class TokenInterceptor @JvmOverloads constructor(
    private val responseState: IResponseState = DefaultResponseState()
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return process(chain)
    }

    private fun process(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // The rebuilt response shares the same body object; with no body, the response is returned
        // as is.
        val responseBody = response.newBuilder().build().body
            ?: return response

        val source: BufferedSource = responseBody.source()

        source.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.
        val buffer: Buffer = source.buffer()

        var charset: Charset? = Charset.forName("UTF-8")

        val contentType = responseBody.contentType()
        if (contentType != null) {
            charset = contentType.charset(charset)
        }
        if (charset == null) return response

        // Reading a clone leaves the buffered bytes in place for the real consumer of the body.
        val resp = buffer.clone().readString(charset)

        if (contentType.isText()) {
            if (!StringUtils.isEmpty(resp)) {
                val apiResp =
                    GsonUtils.fromJson<ApiResult<*>>(resp, ApiResult::class.java)

                if (apiResp != null) {
                    val isAccessRefreshTokenExpire =
                        (apiResp.getResponseCode() == responseState.accessTokenExpired()
                                || apiResp.getResponseCode() == responseState.refreshTokenExpired())
                    // 处理accessToken、refreshToken 过期的异常
                    if (isAccessRefreshTokenExpire) {
                        LiveEventBus.get<AppException>(Constants.TOKEN_EXPIRED_ERROR)
                            .postAcrossProcess(AppException(apiResp.getCode(), apiResp.getDesc()))
                        // Expiry is signalled only through the event; the response is neither
                        // changed nor retried here.
                        return response
                    }
                }
            }
        }
        return response
    }


    /**
     * A null media type counts as non-text, so bodies without a content type are skipped.
     */
    private fun MediaType?.isText(): Boolean {
        if (this == null) return false

        return (
                (type != null && type!!.equals("text"))
                        || (subtype != null && subtype!!.equals("json"))
                )
    }

}
