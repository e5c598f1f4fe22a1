/*
 * Adds business headers by overriding the request-builder hook of HeadersInterceptor, with a
 * special case for device log gathering requests.
 */
package com.landanex.business.network.interceptor

import com.landanex.common.network.interceptor.HeadersInterceptor
import com.landanex.common.utils.DeviceGatherAuthInfoUtils
import com.landanex.common.utils.HttpRequestUrlUtils
import com.landanex.common.utils.StringUtils
import okhttp3.Request

class CommonBusinessHeadersInterceptor : HeadersInterceptor() {

    //重写子类中，添加一些特殊的 header
    override fun getRequestBuilder(original: Request): Request.Builder {
        //对 指定的接口（设备日志采集）增加 指定的 header key
        if (original.url.toString().startsWith(HttpRequestUrlUtils.get().deviceBuriedGatherUrl)) {
            val requestBuilder = original.newBuilder()
            //仅在存在 accessToken 时添加 authorization header
            if (StringUtils.isNotEmpty(DeviceGatherAuthInfoUtils.get().accessToken)) {
                requestBuilder.addHeader("authorization", "bearer ${DeviceGatherAuthInfoUtils.get().accessToken}")
            }
            return requestBuilder
        }
        return super.getRequestBuilder(original)
    }
}
