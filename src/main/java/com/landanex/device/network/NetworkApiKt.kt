@file:JvmName("NetworkApiKt")

package com.landanex.device.network

val apiService: ApiServiceWear by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    // Built on first use; Retrofit requires the trailing slash on the base URL.
    NetworkApi.INSTANCE.getApi(ApiServiceWear::class.java, "https://api.vendor.example:9999/")
}
