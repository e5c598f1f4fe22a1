/*
 * Computes a sleep result through a native routine and returns it as an R6SleepBean tagged with
 * the two date paths.
 */
package com.king.bluetooth.r6.utils

import com.pelmenex.app.nativeinvoke.NativeInvoker
import com.pelmenex.app.nativeinvoke.SA_SleepBufInfo
import com.king.bluetooth.r6.bean.R6SleepBean
import com.landanex.common.utils.GsonUtils

object SleepUtil {
    private val TAG = SleepUtil::class.java.simpleName
    fun getSleep(yesDatePath: String, toDatePath: String, data: String): R6SleepBean? {
        val sa_sleepBufInfo = SA_SleepBufInfo()
        // The native call fills sa_sleepBufInfo and returns a status code, which is stored on the
        // buffer so it survives the conversion.
        val datastatus = NativeInvoker().calculateSleepFile(yesDatePath, toDatePath, data, 1, sa_sleepBufInfo)
        sa_sleepBufInfo.datastatus = datastatus
        // Converting through JSON copies only fields whose names match between SA_SleepBufInfo and
        // R6SleepBean.
        val r6SleepBean: R6SleepBean? = GsonUtils.fromJson(GsonUtils.toJson(sa_sleepBufInfo), R6SleepBean::class.java)
        r6SleepBean!!.yesDatePath = yesDatePath
        r6SleepBean.toDatePath = toDatePath
        return r6SleepBean
    }
}
