/*
 * Exposes one lazily built ApiService that the home module shares.
 */
package com.landanex.home.network

val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(ApiService::class.java, "https://app.example:9999/")
}
