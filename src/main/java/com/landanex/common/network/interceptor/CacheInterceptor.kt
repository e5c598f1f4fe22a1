/*
 * Forces requests marked with a Self-Cache-Control header onto the network when all connectivity
 * checks pass; unmarked requests, and marked ones while offline, proceed unchanged so the cache
 * can answer them.
 */
package com.landanex.common.network.interceptor

import com.blankj.utilcode.util.NetworkUtils
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Description 缓存处理控制拦截器
 */
class CacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        val selfCacheHeaderValue = request.header("Self-Cache-Control")
        if (selfCacheHeaderValue != null) {
            // 如果有自定义缓存标识 且 网络状态检查全部通过，则强制走网络
            if (NetworkUtils.isConnected() && NetworkUtils.isAvailable() && NetworkUtils.isAvailableByPing()) {
                request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build()
            }
        }

        return chain.proceed(request)
    }

}
