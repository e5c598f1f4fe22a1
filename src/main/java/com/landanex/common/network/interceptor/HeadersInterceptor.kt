/*
 * Stamps each outgoing request with identifying headers: a bearer token when one is stored, client
 * type, package, app version, language and a millisecond timestamp. Device and network details are
 * added only once CacheUtil.firstUsersOperateState is true. intercept builds the request from
 * getRequestBuilder and forwards it. getRequestBuilder is open, so subclasses can add headers
 * before the build.
 */
package com.landanex.common.network.interceptor

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PhoneUtils
import com.landanex.common.base.appContext
import com.landanex.common.utils.AuthInfoUtils
import com.landanex.common.utils.CacheUtil
import com.landanex.common.utils.Internationalization.MultiLanguages
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.SystemUtil
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.net.URLEncoder

/**
 * Description 头部拦截器
 */
open class HeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var original = chain.request()
        original = getRequestBuilder(original).build()
        return chain.proceed(original)
    }

    /**
     * addHeader appends, so a header of the same name already on the original request is kept and
     * gains a second value.
     */
    open fun getRequestBuilder(original: Request): Request.Builder {
        val builder = original.newBuilder()
        if (StringUtils.isNotEmpty(AuthInfoUtils.get().getAccessToken())) {
            // The value has no space after the prefix, so token abc is sent as bearerabc.
            builder.addHeader(
                "authorization",
                "bearer" + AuthInfoUtils.get().getAccessToken()
            )
        }
        //客户端类型
        builder.addHeader("client-type", "0")
        //包名
        builder.addHeader("pkgName", AppUtils.getAppPackageName())
        //app版本
        builder.addHeader("appVersion", AppUtils.getAppVersionName())
        //语言
        builder.addHeader("lang", MultiLanguages.getAppLanguage().language)

        // operatorType is URL-encoded so the operator name stays ASCII-safe as a header value.
        if (CacheUtil.firstUsersOperateState) {
            //设备unique id
            builder.addHeader("clientUuid", SystemUtil.getIMEIDeviceId(appContext).toString())
            //设备型号
            builder.addHeader("clientModel", SystemUtil.getDeviceBrand() + " " + SystemUtil.getSystemModel())
            //网络类型
            builder.addHeader("networkType", NetworkUtils.getNetworkType().name)
            //安卓版本
            builder.addHeader("osVersion", SystemUtil.getDeviceAndroidVersion())
            //运营商类型
            builder.addHeader("operatorType", URLEncoder.encode(PhoneUtils.getSimOperatorByMnc(), "UTF-8"))
        }
        // 当前时间事件戳
        builder.addHeader("timestamp", System.currentTimeMillis().toString())

        return builder
    }
}
