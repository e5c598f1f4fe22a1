/*
 * Detects when a massager device has run for challengeExtendWorkTime minutes while a bow-head
 * challenge page (jump page type 8 or 13) is active, and reports it once through
 * BowHeadChallengeCallBack. Two paths share executeCallBackFunction. startTimer drives a tick
 * counter whose elapsed count feeds useTime. k52TimeRelatedEvents measures wall-clock minutes
 * since its first running call and runs again on every app foreground or background change.
 * Whichever path reaches the threshold first fires the callback, and each path clears the flag
 * once isDeviceRunning turns false.
 */
package com.landanex.device.massager.devices.useDuration

import android.app.Activity

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.landanex.device.massager.bean.DeviceRunParamsInDTO
import com.landanex.common.enums.DeviceJumpPageType

import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue

/**
 *
 * Describe : 低头批量秒数上传
 */
data class BowHeadChallengeAccumulateSecond (

    // 挑战延长工作时间
    var challengeExtendWorkTime : Int = 10,

    // 跳转页面
    var jumpPage : Int,

    var deviceRunParamsInDTO: DeviceRunParamsInDTO
) {
    /**
     * Default tick interval for startTimer; the tick handler still adds a fixed 1000 per call
     * whatever interval is used.
     */
    private val DELAY_MILLIS = 1000L

    /**
     * 低头挑战开始时间
     */
    private var startTime: Date? = null

    /**
     * 设备运行开始时间
     */
    private var deviceStartUseTime : Long  = 0

    /**
     * 设备运行结束时间
     */
    private var deviceEndUseTime : Long = 0

    var bowHeadChallengeCallBack : BowHeadChallengeCallBack? = null

    private val countDownTimer : Timer by lazy { Timer() }

    /**
     * Seeded with the start timestamp and advanced 1000 per tick, so num minus deviceStartUseTime
     * equals the tick count times 1000.
     */
    private var num: Long = 0

    // 用于停止 对象计数器
    private fun stopTimer(){
        countDownTimer.killTimer()
    }


    /**
     * 是否已经执行过当前分钟 操作
     */
    var executeCallBackFunction = false

    /**
     * 计数器的时间回调
     */
    private val mTimeoutHandler: Timer.TimerCallBack = object : Timer.TimerCallBack{
        override fun onTimerCallback() {
            if (isDeviceRunning()) {
                num += 1000
                deviceEndUseTime = num
                // Example: after 600 ticks the span is 600000 ms and useTime is 10, so the default
                // threshold of 10 is met; the flag stops later ticks from firing again.
                if (useTime >= challengeExtendWorkTime && !executeCallBackFunction) {
                    bowHeadChallengeCallBack?.run {
                        onChallengeCallback(useTime, System.currentTimeMillis())
                        executeCallBackFunction = true
                    }
                }
            } else {
                // 不在低头挑战页面 或者 设备未启动
                stopTimer()
                executeCallBackFunction = false
            }
        }
    }


    /**
     *
     * 按照 设备运行分钟 返回 当前设备使用分钟
     */
    val useTime : Int get() =
        TimeUnit.MILLISECONDS.toMinutes(deviceEndUseTime - deviceStartUseTime).toInt()


    /**
     * Divides the difference by 60 and rounds a remainder above 30 up, e.g. 95 gives 1 with
     * remainder 35, so 2.
     */
    private fun getExchangeTime(nowTime: Long, startTime: Long): Int {
        try {
            val result: Long = nowTime - startTime
            // 计算 秒跟分
            val minutes = result / 60
            val seconds = result % 60
            val isResult = minutes + if (seconds > 30) 1 else 0
            return isResult.toInt()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return 0
    }




    /**
     * app 状态监听
     */
    private val appStatusChangedListener: Utils.OnAppStatusChangedListener = object : Utils.OnAppStatusChangedListener{
        override fun onForeground(activity: Activity?) {
            k52TimeRelatedEvents()
        }

        override fun onBackground(activity: Activity?) {
            k52TimeRelatedEvents()
        }
    }


    /**
     * 注册监听
     */
    private fun registerAppStatusChangedListener() {
        AppUtils.registerAppStatusChangedListener(appStatusChangedListener)
    }

    /**
     *
     * 取消注册 监听
     */
    private fun unregisterAppStatusChangedListener() {
        AppUtils.unregisterAppStatusChangedListener(appStatusChangedListener)
    }




    /**
     * 设备运行状态
     * true 运行
     * false 未运行
     */
    private fun isDeviceRunning() : Boolean {
        // True only when jumpPage is type 8 or 13 and pulseGear plus temperaturePattern is
        // positive, e.g. gear 0 with pattern 2 counts as running.
        deviceRunParamsInDTO?.run {
            // 在低头挑战页面中 且设备已启动
            return ((jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_8.key || jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_13.key)
                    && (pulseGear + temperaturePattern) > 0 )
        }. let {
            // 设备参数为空时 返回 false
            return false
        }
    }


    fun k52TimeRelatedEvents() {
        if (isDeviceRunning()) {
            // The first running call fixes the challenge start and begins listening for app state
            // changes, so each foreground or background switch checks the elapsed time again.
            if (startTime == null) {
                startTime = TimeUtils.getNowDate()
                registerAppStatusChangedListener()
            }
            val now: Date? = TimeUtils.getNowDate()
            // Span between start and now in whole minutes (unit 60000 ms); absoluteValue makes the
            // threshold check independent of the span's sign.
            val nowTime: Long = TimeUtils.getTimeSpan(startTime, now, 60000)
            "k52TimeRelatedEvents: timeSpan 时间差 == ${nowTime.absoluteValue.toInt()}"
            if (nowTime.absoluteValue >= challengeExtendWorkTime && !executeCallBackFunction) {
                bowHeadChallengeCallBack?.run {
                    "k52TimeRelatedEvents: timeSpan 时间差 == ${nowTime.absoluteValue.toInt()} 满足上传"
                    onChallengeCallback(nowTime.absoluteValue.toInt(), System.currentTimeMillis())
                    executeCallBackFunction = true
                }

            }
        } else {
            // 设备停止运行
            startTime = null
            // Clearing the start and the flag lets the next running call begin a fresh count, and
            // unregistering stops the foreground and background re-checks.
            executeCallBackFunction = false
            unregisterAppStatusChangedListener()
        }
    }


    /**
     * / 启动倒计时任务
     */
    fun startTimer(delayMillis: Long = DELAY_MILLIS) {
        // Ignored while the timer is already running or the device is not running, so repeated
        // calls do not move the start timestamp.
        if (!countDownTimer.isRunning()) {
            // 判断设备是否运行 若运行开始计数 否则 不开启
            if (isDeviceRunning()) {
                deviceStartUseTime = System.currentTimeMillis()
                num = deviceStartUseTime
                startTimer(delayMillis, mTimeoutHandler)
            }
        }
    }


    // 启动倒计时任务
    private fun startTimer(delayMillis: Long, callBack : Timer.TimerCallBack) {
        countDownTimer.startInterval(delayMillis, callBack)
    }



    /**
     * 挑战成功时 回调给宿主
     * @param tomVal 挑战时间
     * @param challengeSuccessTime 挑战成功时间
     */
    interface BowHeadChallengeCallBack{

        /**
         * tomVal is the elapsed minutes (useTime or the wall-clock span), and challengeSuccessTime
         * is the epoch millis when the threshold was met.
         */
        fun onChallengeCallback(tomVal : Int, challengeSuccessTime: Long)
    }



}
