/*
 * Exposes one lazily created ApiService, built through the NetworkApi singleton.
 */
@file:JvmName("NetworkApiKt")

package com.landanex.user.network

val apiService: ApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(
        ApiService::class.java,
        "https://app.example:9999/"
    )
}
