@file:JvmName("NetworkApiKt")

package com.landanex.device.network

val apiService: ApiServiceWear by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    // Built on first use; Retrofit requires the trailing slash on the base URL.
    NetworkApi.INSTANCE.getApi(ApiServiceWear::class.java, "https://api.vendor.example:9999/")
}

/** The accessor that the device view models import by name. */
@JvmName("apiServiceOf")
fun getApiService(): ApiServiceWear = apiService
