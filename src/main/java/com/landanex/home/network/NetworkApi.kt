/*
 * Sets up the home module's HTTP stack through two BaseNetworkApi hooks: interceptors and timeouts
 * on the OkHttp builder, and Gson conversion on the Retrofit builder. One lazily created instance
 * is shared.
 */
package com.landanex.home.network

import com.google.gson.GsonBuilder
import com.landanex.common.network.BaseNetworkApi
import com.landanex.common.network.interceptor.HeadersInterceptor
import com.landanex.common.network.interceptor.HttpResponseInterceptor
import com.landanex.common.network.interceptor.logging.LogInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 网络请求入口
 */
class NetworkApi : BaseNetworkApi() {

    companion object {

        /**
         * Built once, on first access, under a lock.
         */
        val INSTANCE: NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Interceptors run in the order added, so headers are set before logging sees the request.
        builder
                .addInterceptor(HeadersInterceptor())
                .addInterceptor(HttpResponseInterceptor())
                .addInterceptor(LogInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        // Uses plain default Gson settings.
        builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        return builder
    }
}
