package com.landanex.common.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import com.blankj.utilcode.util.EncryptUtils
import com.landanex.common.bean.AppUseParamBean
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.ParamsUtils
import com.landanex.common.utils.UserInfoUtils
import java.util.Date
import java.util.Locale

/**
 * Counts usage in one-second ticks on the main looper. Each tick reports an AppUseParamBean
 * through the Messenger from the bind intent.
 */
class TimeService : Service() {
    companion object {
        /**
         * 成功
         */
        const val CUMULATIVE_SUCCESS = 666

        /**
         * 异常
         */
        const val CUMULATIVE_ERROR = 999
        /**
         * Sent when curSecond reaches triggerTime. That is appOnlineTimeInterval * 10 seconds, so
         * it is 30 only when the interval is 3.
         */
        const val TRIGGER_EVERY_30_SECONDS = 996
    }

    /**
     * 应用开启计时的秒数
     */
    private var curSecond: Int = 0

    private val TAG = "TimeService"
    /**
     * 应用本次启动开始时间，毫秒值
     */
    private var startUseTime = 0L
    /**
     * 本次结束使用时间，毫秒值
     */
    private var endUseTime = 0L

    private var mMessenger: Messenger? = null

    /**
     * 累计到当前的时间戳，毫秒值
     */
    private var cumulativeValue = 0L

    private var mAppUseParamBean: AppUseParamBean? = null

    /**
     * 触发上传的计时秒数
     */
    private var triggerTime = 0

    private val myHandler = Handler(Looper.getMainLooper())

    /**
     * Re-posts itself every 1000 ms until removeCallbacks in stopTime. A second startTiming before
     * stopTiming adds another chain and doubles the tick rate.
     */
    var secondTimeout: Runnable = object : Runnable {
        override fun run() {
            sendTimeChangedSuccessMsg()
            myHandler.postDelayed(this, 1000)
        }
    }

    inner class TimeServiceBinder : Binder(), IScanner {
        override fun startTiming() {
            service.startTime()
        }

        override fun stopTiming() {
            service.stopTime()
        }

        val service: TimeService
            get() = this@TimeService
    }

    private val binder: TimeServiceBinder by lazy { TimeServiceBinder() }

    /**
     * 计数器接口
     */
    interface IScanner {
        fun startTiming()
        fun stopTiming()
    }

    override fun onCreate() {
        super.onCreate()
        initTime()
    }

    override fun onDestroy() {
        super.onDestroy()
        //销毁计时器
        stopTime()
        mAppUseParamBean?.let {
            mAppUseParamBean = null
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        // Without a "messenger" extra, ticks still run but nothing is delivered.
        mMessenger = intent.getParcelableExtra("messenger")
        return binder
    }

    private fun initTime() {
        mAppUseParamBean = AppUseParamBean()
        startUseTime = Date().time//获取一个本程序最初创建的时间
        cumulativeValue = startUseTime
        // A value of zero or less disables the periodic trigger in getTime.
        triggerTime = ParamsUtils.get().appOnlineTimeInterval * 10//触发上传的计时秒数
    }

    /**
     * 开始计时
     */
    private fun startTime() {
        myHandler.post(secondTimeout)
    }

    /**
     * 停止计时
     */
    private fun stopTime() {
        myHandler.removeCallbacks(secondTimeout)
        // Only the tick counter resets. startUseTime and cumulativeValue keep their values, so a
        // later start continues the same span.
        curSecond = 0
    }

    /**
     * The end time advances exactly 1000 ms per tick instead of reading the clock. On the trigger
     * tick the span restarts at the current time, and the trigger message goes out before this
     * tick's bean.
     */
    private fun getTime(): AppUseParamBean? {
        //提交服务器
        if (triggerTime > 0) {
            // Pre-increment: with triggerTime 30, the 30th tick restarts the span.
            if (++curSecond == triggerTime) {
                // A new span gets a new bean, as in initTime: the bean already sent keeps its span.
                mAppUseParamBean = AppUseParamBean()
                startUseTime = Date().time
                cumulativeValue = startUseTime
                curSecond = 0
                sendEvery30SecondsTriggerMsg()
            }
        }
        cumulativeValue += 1000
        endUseTime = cumulativeValue
        mAppUseParamBean?.startTime = DateUtils.getSecondTimestampTwo(startUseTime)
        mAppUseParamBean?.startTimeFormat =
            DateUtils.formatTime(startUseTime, "yyyy-MM-dd HH:mm:ss")
        mAppUseParamBean?.endTime = DateUtils.getSecondTimestampTwo(endUseTime)
        mAppUseParamBean?.endTimeFormat =
            DateUtils.formatTime(endUseTime, "yyyy-MM-dd HH:mm:ss")
        mAppUseParamBean?.phoneNumber = UserInfoUtils.get().getPhonenNmber()
        // While the rounded duration is 0 minutes, useMinutes and signature stay unset. This
        // happens for 30 seconds after each restart.
        if (getUseTime() > 0) {
            mAppUseParamBean?.useMinutes = getUseTime()
            //签名：开始时间 + 使用时长 + 手机号码
            mAppUseParamBean?.signature = EncryptUtils.encryptMD5ToString(
                DateUtils.getSecondTimestampTwo(startUseTime)
                    .toString() + getUseTime() + mAppUseParamBean?.phoneNumber
            )
                .lowercase(Locale.getDefault())
        }
        return mAppUseParamBean
    }

    /**
     * 使用时长（分钟），不足一分钟的部分超过30秒按一分钟计
     *
     * @return
     */
    fun getUseTime(): Int {
        return getExchangeTime(
            DateUtils.getSecondTimestampTwo(endUseTime),
            DateUtils.getSecondTimestampTwo(startUseTime)
        )
    }

    /**
     * 秒级时间差转分钟，余数超过30秒进一
     */
    private fun getExchangeTime(endUseTime: Long, startUseTime: Long): Int {
        val diff: Long = endUseTime - startUseTime
        return try {
            // Remainder over 30 seconds rounds up. For example, 150 s gives 2 + 0 = 2 minutes, and
            // 151 s gives 2 + 1 = 3. A remainder of exactly 30 rounds down.
            (diff / 60 + if (diff % 60 > 30) 1 else 0).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    private fun sendTimeChangedSuccessMsg() {
        try {
            val msg = Message()
            msg.what = CUMULATIVE_SUCCESS
            msg.obj = getTime()
            mMessenger?.send(msg)
        } catch (e: RemoteException) {
            e.printStackTrace()
            // The error is reported through the same messenger, and a failure there is only
            // printed.
            sendTimeChangedErrorMsg("累计时长，中途异常")
        }
    }

    /**
     * 触发定时上传的事件
     */
    private fun sendEvery30SecondsTriggerMsg() {
        try {
            val msg = Message()
            msg.what = TRIGGER_EVERY_30_SECONDS
            mMessenger?.send(msg)
        } catch (e: RemoteException) {
            e.printStackTrace()
            sendTimeChangedErrorMsg("累计时长，中途异常")
        }
    }

    private fun sendTimeChangedErrorMsg(errorMsg: String) {
        val msg = Message()
        msg.what = CUMULATIVE_ERROR
        msg.obj = errorMsg
        try {
            mMessenger?.send(msg)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }
}
