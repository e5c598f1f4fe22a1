/*
 * Exposes one lazily built, synchronized ApiService instance, bound to a fixed base URL, for every
 * caller.
 */
@file:JvmName("NetworkApiKt")

package com.landanex.service.network

import kotlin.LazyThreadSafetyMode

/**
 * 全局公共变量存放处，获取网络请求API服务实例
 */
val apiService by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(ApiService::class.java, "https://api.example:9999/")
}
