/*
 * Reads the current time from the Date header of an HTTP response from a fixed public address and
 * reports it through GetNetTimeCallBack. Each call starts its own thread, and both outcomes are
 * delivered on the UI thread: onSuccess with the header value in epoch milliseconds, onError with
 * the exception message, which may be null.
 */
package com.landanex.business.utils

import com.blankj.utilcode.util.ThreadUtils
import com.landanex.common.utils.CommonLogUtil
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

/**
 * 获取网络时间
 */
object NetWorkTimeUtil {
    interface GetNetTimeCallBack {
        fun onSuccess(time:Long)
        fun onError(msg: String?)
    }

    fun getNetTime(callBack: GetNetTimeCallBack) {
        Thread(Runnable {
            var url: URL? = null//取得资源对象
            var conn: HttpURLConnection? = null
            try {
                url =
                    URL("http://www.baidu.com")
                val uc: URLConnection = url.openConnection()//生成连接对象
                conn = uc as? HttpURLConnection
                // Three seconds bounds the connect step and the header read.
                uc.connectTimeout = 3000
                uc.readTimeout = 3000
                uc.connect() //发出连接
                // URLConnection.getDate returns 0 when the response has no Date header, so
                // onSuccess can receive 0 without any error being reported.
                val ld = uc.date //取得网站日期时间（时间戳）
                CommonLogUtil.d("当前网络时间为:  "+ld+"  ,isMain-->"+ThreadUtils.isMainThread())
                ThreadUtils.runOnUiThread {
                    callBack.onSuccess(ld)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ThreadUtils.runOnUiThread {
                    callBack.onError(e.message)
                }
            } finally {
                // Runs on both the success and the failure path; conn is null only when the
                // connection is not an HttpURLConnection.
                conn?.disconnect()
            }
        }).start()
    }
}
