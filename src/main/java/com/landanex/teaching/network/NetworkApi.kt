package com.landanex.teaching.network

import com.google.gson.GsonBuilder
import com.landanex.common.network.BaseNetworkApi
import com.landanex.common.network.interceptor.HeadersInterceptor
import com.landanex.common.network.interceptor.HttpResponseInterceptor
import com.landanex.common.network.interceptor.logging.LogInterceptor
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkApi (): BaseNetworkApi() {
    /**
     * 设置OkHttpClient相关操作
     *
     * @param builder builder
     * @return OkHttpClient.Builder
     */
    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        builder.apply {


            // OkHttp runs these in the order added, so LogInterceptor sees the request after the
            // other two.
            addInterceptor(HeadersInterceptor())
            addInterceptor(HttpResponseInterceptor())
            addInterceptor(LogInterceptor())
            // Connecting may take up to 10 s, but each read or write gives up after 5 s.
            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout(5, TimeUnit.SECONDS)
            writeTimeout(5, TimeUnit.SECONDS)
        }

        return builder
    }

    /**
     * 设置Retrofit相关操作
     *
     * @param builder builder
     * @return Retrofit.Builder
     */
    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {

        builder.addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .create()
            )
        )

        return builder
    }

    companion object {
        /**
         * One shared instance, created once even if several threads ask for it at first.
         */
        val INSTANCE: NetworkApi by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }
}
