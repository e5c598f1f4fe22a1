/*
 * Tracks how long a massager device stays active and queues usage reports for it. startTimer
 * records a start time only when the timer is not already running and the device counts as
 * running. A repeating Timer callback then checks the current run parameters on each tick. While
 * the device runs, each tick moves a synthetic end time forward and, once the rounded duration is
 * positive, refills one shared DeviceUseParamBean and hands it to UseDurationReportBasket. When a
 * tick finds the device stopped, the timer is killed and the device mac is posted on a
 * LiveEventBus channel; callers steer this by updating deviceRunParamsInDTO.
 */
package com.landanex.device.massager.devices.useDuration

import com.blankj.utilcode.util.EncryptUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.StringUtils
import com.landanex.device.massager.bean.DeviceRunParamsInDTO
import com.landanex.common.enums.DeviceJumpPageType

data class AccumulateSecond(
    val deviceId: String,
    val deviceType: String?,
    val deviceModel: String,
    val bluetoothName: String,
    val phoneNumber: String,
    val jumpPage: Int,
    val mac: String,
    var deviceRunParamsInDTO: DeviceRunParamsInDTO
) {

    private val DELAY_MILLIS = 1000L

    /**
     * Synthetic clock in milliseconds, seeded with the start time and moved forward per tick
     * rather than read again from the system clock.
     */
    private var num: Long = 0

    private var currDeviceUseParam = DeviceUseParamBean()

    private var deviceStartUseTime: Long = 0
    private var deviceEndUseTime: Long = 0

    private fun addReportsData(bean: DeviceUseParamBean, isFirst: Boolean = false) {
        UseDurationReportBasket.putReportsData(bean, isFirst)
    }

    /**
     * Divides the difference into whole units of 60, rounding up only when the remainder exceeds
     * 30: a difference of 95 gives 1 plus 1 = 2, while 90 gives 1 because a remainder of exactly
     * 30 does not round up.
     */
    private fun getExchangeTime(endMillis: Long, startMillis: Long): Int {
        try {
            val diff = endMillis - startMillis
            val minute = 60

            return (diff / minute + if (diff % minute > (minute / 2)) 1 else 0).toInt()
        }catch (e:Exception){
            e.printStackTrace()
        }
        return 0

    }

    //是否在运行
    private fun isDeviceRunning(): Boolean {
        val runParamsInDTO = deviceRunParamsInDTO ?: return false
        // Which gears count depends on jumpPage; for example, page type 6 with vibrationGear 3 but
        // isPause true is not running, and types 4 and 7 look only at pulseGear.
        return when (jumpPage) {

            DeviceJumpPageType.JUMP_PAGE_TYPE_0.key,
            DeviceJumpPageType.JUMP_PAGE_TYPE_1.key,
            DeviceJumpPageType.JUMP_PAGE_TYPE_2.key -> {
                runParamsInDTO.pulseGear + runParamsInDTO.temperaturePattern > 0
            }

            DeviceJumpPageType.JUMP_PAGE_TYPE_3.key,
            DeviceJumpPageType.JUMP_PAGE_TYPE_9.key -> {
                runParamsInDTO.pulseGear + runParamsInDTO.temperaturePattern > 0
            }

            DeviceJumpPageType.JUMP_PAGE_TYPE_4.key,
            DeviceJumpPageType.JUMP_PAGE_TYPE_7.key -> {
                runParamsInDTO.pulseGear > 0
            }

            DeviceJumpPageType.JUMP_PAGE_TYPE_5.key -> {
                runParamsInDTO.pulseGear + runParamsInDTO.temperaturePattern + runParamsInDTO.infraredGear > 0
            }

            DeviceJumpPageType.JUMP_PAGE_TYPE_6.key -> {
                (runParamsInDTO.pulseGear + runParamsInDTO.temperaturePattern + runParamsInDTO.infraredGear + runParamsInDTO.vibrationGear) > 0 && !runParamsInDTO.isPause
            }

            DeviceJumpPageType.JUMP_PAGE_TYPE_8.key -> {
                runParamsInDTO.pulseGear + runParamsInDTO.temperaturePattern > 0
            }

            else -> {
                (runParamsInDTO.pulseGear + runParamsInDTO.temperaturePattern + runParamsInDTO.infraredGear + runParamsInDTO.vibrationGear) != 0
            }
        }
    }

    private fun saveUseInfo() {

        // Nothing is reported until the rounded duration reaches at least 1 and a mac is present;
        // after that, every running tick reports the growing duration again.
        if (useTime > 0 && StringUtils.isNotEmpty(mac)) {
            currDeviceUseParam.startTime = "${DateUtils.getSecondTimestampTwo(deviceStartUseTime)}"       //开始使用产品时间戳
            currDeviceUseParam.useMinutes = useTime       //使用时长
            currDeviceUseParam.deviceId = deviceId                 //设备id
            currDeviceUseParam.deviceType = deviceType
            currDeviceUseParam.deviceModel = deviceModel
            currDeviceUseParam.bluetoothName = bluetoothName
            currDeviceUseParam.mac = mac

            // The leading empty string makes the timestamp, duration and ids join as text instead
            // of the Long and Int being added numerically.
            currDeviceUseParam.signature = EncryptUtils.encryptMD5ToString(
                "" + DateUtils.getSecondTimestampTwo(deviceStartUseTime).toLong() + useTime + deviceId + phoneNumber
            ).lowercase()    //签名 (MD5(开始使用产品时间戳+时长+设备id+手机号))

            // The same bean instance is refilled and passed on every reporting tick.
            addReportsData(currDeviceUseParam)
        }

    }

    //获取使用时长
    val useTime: Int
        get() = getExchangeTime(DateUtils.getSecondTimestampTwo(deviceEndUseTime).toLong(), DateUtils.getSecondTimestampTwo(deviceStartUseTime).toLong())

    fun startTimer(delayMillis: Long = DELAY_MILLIS) {
        // Prevents a restart while already counting, which would reset deviceStartUseTime and the
        // accumulated duration.
        if (!countDownTimer.isRunning && isDeviceRunning()) {
            deviceStartUseTime = System.currentTimeMillis()
            num = deviceStartUseTime
            startTimer(delayMillis, mTimeoutHandler)
        }
    }

    private fun startTimer(delayMillis: Long, back: Timer.TimerCallBack) {
        countDownTimer.startInterval(delayMillis, back)
    }

    private fun stopTimer() {
        countDownTimer.killTimer()
        // Listeners on accumulate_device_run_time receive this device's mac once the timer has
        // been killed.
        LiveEventBus.get("accumulate_device_run_time", String::class.java).post(mac)
    }

    //定时器
    private val countDownTimer by lazy { Timer() }

    //回调
    private val mTimeoutHandler = object : Timer.TimerCallBack {

        override fun onTimerCallback() {
            if (isDeviceRunning()) {
                // Credits a fixed DELAY_MILLIS per tick, so the duration follows the tick count
                // rather than the wall clock.
                num += DELAY_MILLIS
                deviceEndUseTime = num
                saveUseInfo()
            } else {
                // This is the only call that ends the interval; a later startTimer call can then
                // begin a new session with a fresh start time.
                stopTimer()
            }
        }
    }
}
