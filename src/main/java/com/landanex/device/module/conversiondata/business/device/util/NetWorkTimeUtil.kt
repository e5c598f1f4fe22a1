/*
 * Reads the current time from the Date header of an HTTP response on a new thread. It reports that
 * time, or the failure message, to a callback on the UI thread.
 */
package com.landanex.device.module.conversiondata.business.device.util

import com.blankj.utilcode.util.ThreadUtils
import com.landanex.common.utils.CommonLogUtil
import java.net.HttpURLConnection
import java.net.URL

object NetWorkTimeUtil {

    /**
     * 获取网络时间
     * @param callBack 获取网络时间
     */
    fun getNetTime(callBack: GetNetTimeCallBack) {
        Thread {
            var webs = ""
            var conn: HttpURLConnection? = null
            try {
                webs = "http://www.baidu.com"
                val url = URL(webs)
                val uc = url.openConnection()
                conn = uc as? HttpURLConnection
                // The connect and the read each wait up to 3000 ms before throwing, and the
                // exception goes to onError.
                uc.connectTimeout = 3000
                uc.readTimeout = 3000
                uc.connect()
                // getDate gives milliseconds since the epoch, or 0 when the response has no Date
                // header, and that 0 is still passed to onSuccess.
                val time = uc.date
                CommonLogUtil.d("当前网络时间为:  ${time}${"  ,isMain-->${ThreadUtils.isMainThread()}"}")
                ThreadUtils.runOnUiThread {
                    callBack.onSuccess(time)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ThreadUtils.runOnUiThread {
                    callBack.onError(e.message)
                }
            } finally {
                // conn is null only when the connection is not HTTP, and then nothing is
                // disconnected.
                conn?.disconnect()
            }

        }.start()

    }

    /**
     * 获取网络时间回调
     */
    interface GetNetTimeCallBack {
        /**
         * 成功
         */
        fun onSuccess(time: Long)

        /**
         * 失败
         */
        fun onError(msg: String?)
    }


}
