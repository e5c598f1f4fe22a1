package com.landanex.common.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Description 有网络缓存拦截器
 */
class NetworkCacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val selfCacheHeader = request.header("Self-Cache-Control")
        val response = chain.proceed(request)

        return if (selfCacheHeader != null) {
            val cacheControlHeader =
                selfCacheHeader.replace("Self-Cache-Control: ", "")
            return response.newBuilder()
                .removeHeader("Pragma")//清除头信息
                .removeHeader("Cache-Control")
                .header("Cache-Control", cacheControlHeader)
                .build()
        } else {
            response
        }
    }
}
