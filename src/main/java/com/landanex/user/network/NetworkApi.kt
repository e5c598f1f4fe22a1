/*
 * Sets up the user module's network client by overriding two builder hooks of BaseNetworkApi. The
 * OkHttp hook adds header, token and logging interceptors and sets the timeouts. The Retrofit hook
 * adds a Gson converter. Both hooks change the builder they receive and return that same instance.
 */
package com.landanex.user.network

import com.google.gson.GsonBuilder
import com.landanex.common.network.BaseNetworkApi
import com.landanex.common.network.interceptor.HeadersInterceptor
import com.landanex.common.network.interceptor.TokenInterceptor
import com.landanex.common.network.interceptor.logging.LogInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkApi : BaseNetworkApi() {

    companion object {
        /**
         * Created on first access; SYNCHRONIZED makes threads that reach it at the same time share
         * one instance.
         */
        val INSTANCE: NetworkApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }

    /**
     * 自定义 OkHttpClient 建造者
     */
    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Interceptors run in the order added, so LogInterceptor sees each request after the
        // header and token interceptors have run.
        builder.apply {
            //设置请求头拦截器
            addInterceptor(HeadersInterceptor())
            //设置 Token 拦截器
            addInterceptor(TokenInterceptor())
            //设置日志拦截器
            addInterceptor(LogInterceptor())

            //设置连接超时时间(10S)
            connectTimeout(10, TimeUnit.SECONDS)
            //设置读超时时间(5S)
            readTimeout(5, TimeUnit.SECONDS)
            //设置写超时时间(5S)
            writeTimeout(5, TimeUnit.SECONDS)
        }
        return builder
    }

    /**
     * 自定义 Retrofit 建造者
     */
    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        // Uses a Gson with default settings, the same as plain Gson().
        builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        return builder
    }

}
