/*
 * Configures the device module's shared HTTP stack. A lazily built singleton overrides the
 * base-class hooks: the OkHttp client gets header, token and logging interceptors plus fixed
 * timeouts, and the Retrofit builder gets a Gson converter.
 */
package com.landanex.device.module.conversiondata.business.device.network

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
         * The instance is created once, on first access, and SYNCHRONIZED makes concurrent callers
         * receive that same instance.
         */
        val INSTANCE by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi() }
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        builder.apply {
            // OkHttp runs application interceptors in the order they are added, so logging sees
            // the request after the header and token interceptors have changed it.
            addInterceptor(HeadersInterceptor())
            addInterceptor(TokenInterceptor())
            addInterceptor(LogInterceptor())
            //设置超时时间
            connectTimeout(10,TimeUnit.SECONDS)
            readTimeout(5,TimeUnit.SECONDS)
            writeTimeout(5,TimeUnit.SECONDS)
        }
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        return builder

    }

}
