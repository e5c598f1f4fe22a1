/*
 * Sets up the app's shared HTTP stack. A lazily created singleton fills in the OkHttp and Retrofit
 * builder hooks from BaseNetworkApi, adding three interceptors, fixed timeouts and a Gson
 * converter. Callers use INSTANCE instead of building their own.
 */
package com.landanex.business.network

import com.google.gson.GsonBuilder
import com.landanex.business.network.interceptor.CommonBusinessHeadersInterceptor
import com.landanex.common.network.BaseNetworkApi
import com.landanex.common.network.interceptor.TokenInterceptor
import com.landanex.common.network.interceptor.logging.LogInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkApi : BaseNetworkApi() {

    //--------------------------------------------------------------------------------
    // 单例模式，全局使用的是同一个 NetworkApi 对象
    //--------------------------------------------------------------------------------
    companion object {
        /**
         * Created on first access; the synchronized lazy mode makes concurrent first callers share
         * one instance.
         */
        val INSTANCE: NetworkApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // OkHttp runs application interceptors in the order they were added, so the business
        // headers and the token are applied before LogInterceptor sees the request.
        builder.addInterceptor(CommonBusinessHeadersInterceptor())
        builder.addInterceptor(TokenInterceptor())
        builder.addInterceptor(LogInterceptor())  //日志
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.readTimeout(5, TimeUnit.SECONDS)
        builder.writeTimeout(5, TimeUnit.SECONDS)
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        return builder
    }
}
