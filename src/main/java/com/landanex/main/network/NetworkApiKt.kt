/*
 * Exposes the ApiService, created once on first use from the shared NetworkApi.
 */
@file:JvmName("NetworkApiKt")

package com.landanex.main.network

/**
 * 获取公共上网匹配接口
 */
val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(ApiService::class.java, "https://portal.example:9999/")
}
