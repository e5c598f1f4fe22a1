package com.landanex.common.network.interceptor.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okio.Buffer
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

/**
 * 网络日志：请求方法、地址、请求体，响应码、耗时与文本响应体（原样返回响应）
 */
class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBody = request.body
        val requestText = if (requestBody != null && isText(requestBody.contentType())) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            buffer.readString(requestBody.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8)
        } else ""
        Log.d(TAG, "--> ${request.method} ${request.url} $requestText")
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Log.d(TAG, "<-- HTTP FAILED: $e")
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        val body = response.body
        val responseText = if (body != null && isText(body.contentType())) {
            response.peekBody(MAX_LOGGED_BYTES).string()
        } else ""
        Log.d(TAG, "<-- ${response.code} ${request.url} (${tookMs}ms) $responseText")
        return response
    }

    private fun isText(mediaType: MediaType?): Boolean {
        if (mediaType == null) return false
        return mediaType.type == "text" || mediaType.subtype.contains("json")
                || mediaType.subtype.contains("xml") || mediaType.subtype == "x-www-form-urlencoded"
    }

    companion object {
        private const val TAG = "HttpLog"
        private const val MAX_LOGGED_BYTES = 64L * 1024
    }
}
