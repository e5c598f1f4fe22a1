package com.landanex.common.network

import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * 网络请求构建基类：子类配置 OkHttpClient（拦截器、超时）与 Retrofit（转换器），
 * getApi 按 baseUrl 建出接口实例。带 "Domain-Name" 头的请求由 RetrofitUrlManager 换到登记的域名。
 */
abstract class BaseNetworkApi {

    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
        return setRetrofitBuilder(retrofitBuilder).build().create(serviceClass)
    }

    /**
     * 实现重写父类的setHttpClientBuilder方法，
     * 在这里可以添加拦截器，可以对 OkHttpClient.Builder 做任意操作
     */
    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    /**
     * 实现重写父类的setRetrofitBuilder方法，
     * 在这里可以对Retrofit.Builder做任意操作，比如添加GSON解析器，Protocol
     */
    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder

    /** 配置http */
    private val okHttpClient: OkHttpClient by lazy {
        val builder = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
        setHttpClientBuilder(builder).build()
    }
}
