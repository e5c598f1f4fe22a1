/*
 * Configures the app-wide HTTP stack from one lazily created instance. It overrides two builder
 * hooks: one adds header, token and logging interceptors plus timeouts to OkHttp, the other adds a
 * Gson converter to Retrofit.
 */
package com.landanex.device.network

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
         * SYNCHRONIZED lazy builds the single instance on first access from any thread, and every
         * later access reuses it.
         */
        val INSTANCE: NetworkApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // OkHttp runs interceptors in the order they are added, so the logger, added last, sees
        // the request as the header and token interceptors left it.
        builder.addInterceptor(HeadersInterceptor())
        builder.addInterceptor(TokenInterceptor())
        builder.addInterceptor(LogInterceptor())
        // A connection may take up to 10 s, but each read or write waits at most 5 s.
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
