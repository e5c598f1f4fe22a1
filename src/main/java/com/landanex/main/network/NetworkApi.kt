/*
 * Configures the OkHttp client and Retrofit builder for BaseNetworkApi when it creates API
 * services. Both overrides take a builder and return it after adding interceptors and timeouts, or
 * a Gson converter. One shared instance is created lazily.
 */
package com.landanex.main.network

import com.google.gson.GsonBuilder
import com.landanex.common.network.BaseNetworkApi
import com.landanex.common.network.interceptor.HeadersInterceptor
import com.landanex.common.network.interceptor.TokenInterceptor
import com.landanex.common.network.interceptor.logging.LogInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class NetworkApi : BaseNetworkApi() {

    companion object {

        /**
         * Synchronized lazy init means only one instance is built, even if several threads first
         * touch it at once.
         */
        val INSTANCE: NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }

    /**
     * 构建请求client
     */
    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // OkHttp runs application interceptors in the order added, so logging sees the request
        // after headers and token are set.
        builder
            .addInterceptor(HeadersInterceptor())
            .addInterceptor(TokenInterceptor())
            .addInterceptor(LogInterceptor())
            .run {
                connectTimeout(10, TimeUnit.SECONDS)
                readTimeout(5, TimeUnit.SECONDS)
                writeTimeout(5, TimeUnit.SECONDS)
            }
        return builder
    }

    /**
     * 构建Retrofit 解析方式 这里是Gson
     */
    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        return builder
    }

}
