@file:JvmName("NetworkApiKt")

package com.landanex.device.gather.network

import com.landanex.common.utils.HttpRequestUrlUtils

val apiService: ApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(ApiService::class.java, HttpRequestUrlUtils.get().commonUrl)
}

/** The accessor that the gather managers import by name. */
@JvmName("apiServiceOf")
fun getApiService(): ApiService = apiService
