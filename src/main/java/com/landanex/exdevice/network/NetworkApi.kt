/*
 * Configures the module's HTTP stack. One lazily built NetworkApi adds header, response and
 * logging interceptors and timeouts to the OkHttp client, and a default Gson converter to
 * Retrofit. It does this through the two builder hooks it overrides from BaseNetworkApi.
 */
package com.landanex.exdevice.network

import com.google.gson.GsonBuilder
import com.landanex.common.network.BaseNetworkApi
import com.landanex.common.network.interceptor.HeadersInterceptor
import com.landanex.common.network.interceptor.HttpResponseInterceptor
import com.landanex.common.network.interceptor.logging.LogInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class NetworkApi : BaseNetworkApi() {

    companion object {
        /**
         * Created on first access; the synchronized lazy mode gives every caller the same instance
         * even when several threads touch it first at once.
         */
        val instance: NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        builder.run {
            // Interceptors run in the order added, so the logger sees the request after the header
            // interceptor has changed it.
            addInterceptor(HeadersInterceptor())
            addInterceptor(HttpResponseInterceptor())
            addInterceptor(LogInterceptor())
            // Connecting may take up to 10 s, while each read or write must finish within 5 s.
            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout(5, TimeUnit.SECONDS)
            writeTimeout(5, TimeUnit.SECONDS)
        }
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        return builder
    }
}
