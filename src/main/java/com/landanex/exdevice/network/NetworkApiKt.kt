@file:JvmName("NetworkApiKt")

package com.landanex.exdevice.network

val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // Built on first use from the shared NetworkApi. Retrofit requires a base URL that ends in
    // "/".
    NetworkApi.instance.getApi(ApiService::class.java, "https://app.example:9999/")
}

/** The accessor that the ex-device view models and utils import by name. */
@JvmName("apiServiceOf")
fun getApiService(): ApiService = apiService
