/*
 * Measures how long a massager runs with one set of run parameters, and sends a usage analytics
 * event each time those parameters change. startTimer snapshots the current parameters and starts
 * a repeating tick. On each tick the code either adds 1000 ms to a counter or, once the live
 * parameters no longer equal the snapshot, reports the elapsed time with the snapshot's settings,
 * clears the snapshot and then restarts timing or stops. The tick callback and the public time
 * getters share the snapshot, the start and end stamps and the counter. jumpPage chooses which
 * event is sent and which gears count as running.
 */
package com.landanex.device.massager.devices.useDuration

import com.landanex.business.utils.DataAcquisitionUtil
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.ObjectUtils
import com.landanex.device.massager.bean.DeviceRunParamsInDTO
import com.landanex.device.massager.bean.DeviceVolumeInfoBean
import com.landanex.common.enums.DeviceJumpPageType

//埋点统计工具类,根据手法自动计算每个手法的使用时长
data class BuriedPointAccumulateSecond(
    val jumpPage: Int,
    val mac: String,
    val bluetoothName: String,
    val mDeviceVolumeInfoBean: DeviceVolumeInfoBean?,
    var deviceRunParamsInDTO: DeviceRunParamsInDTO
) {

    /**
     * Copy of the run parameters taken when a timing segment begins. Null means no segment is
     * open, and the next isRunParamsIdentical call fills it. Reports read their settings from
     * here, not from the live object.
     */
    private var beforeDeviceRunParamsInDTO: DeviceRunParamsInDTO? = null

    /**
     * Wall-clock millis when the current segment began; set again on every start and after each
     * report that keeps the device running.
     */
    private var deviceStartUseTime: Long = 0

    /**
     * Segment end in millis, copied from num on each unchanged tick rather than read from the
     * clock. startTimer does not reset it.
     */
    private var deviceEndUseTime: Long = 0

    /**
     * Tick counter in millis: it starts at deviceStartUseTime and gains 1000 per unchanged tick,
     * so five ticks after a start at 1,000,000 it is 1,005,000.
     */
    private var num: Long = 0

    /**
     * Default interval for startTimer. The tick always adds a fixed 1000 to num, whatever delay is
     * passed in.
     */
    private val DELAY_MILLIS = 1000L

    /**
     * Created on first use.
     */
    private val countDownTimer: Timer by lazy { Timer() }

    //累计使用时长,运行参数变化时上报
    private val mTimeoutHandler = object : Timer.TimerCallBack {
        // Runs once per interval while the timer is active.
        override fun onTimerCallback() {
            when {
                // isRunParamsIdentical returns false when the parameters still equal the snapshot,
                // and also when it has just taken a new snapshot, so this branch is the unchanged
                // case.
                !isRunParamsIdentical() -> {
                    num += 1000
                    deviceEndUseTime = num
                }

                else -> {
                    // Sends the finished segment and clears the snapshot, so the next tick
                    // snapshots the new parameters and counting goes on from there.
                    reportUseInfo()
                    if (isDeviceRunning()) {
                        // The parameters changed but the device still runs, so a new segment
                        // begins from now.
                        deviceStartUseTime = System.currentTimeMillis()
                        num = deviceStartUseTime
                    } else {
                        // The change switched the device off, so ticking stops until startTimer is
                        // called again.
                        stopTimer()
                    }
                }

            }
        }
    }
    /**
     * Turns a span in seconds into whole minutes and rounds up only when the remainder is above
     * 30. For example, 95 s gives 1 remainder 35 and returns 2, while 90 s gives 1 remainder 30
     * and returns 1. A span of 29 s returns 0, and a span from an end before the start returns
     * zero or less.
     */
    private fun getExchangeTime(end: Long, start: Long): Int {
        //换算分钟，不超过半分钟舍去，超过半分钟加1分钟
        var useTime = 0
        val prevDevideTime = end - start
        try {
            val divide = prevDevideTime / 60
            val mod = prevDevideTime % 60
            useTime = if (mod > 30) {
                (divide + 1).toInt()
            } else {
                divide.toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return useTime
    }


    /**
     * 设备是否在使用中
     */
    private fun isDeviceRunning(): Boolean {
        // The gears that must add up above zero depend on jumpPage. The _0 to _3 keys share the
        // pulse plus temperature rule, and _6 also requires that the device is not paused. Any
        // unlisted page is never running, so startTimer never starts for it.
        return when {
            jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_0.key || jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_1.key || jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_2.key -> {
                deviceRunParamsInDTO.pulseGear + deviceRunParamsInDTO.temperaturePattern > 0
            }

            jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_3.key -> {
                deviceRunParamsInDTO.pulseGear + deviceRunParamsInDTO.temperaturePattern > 0
            }

            jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_4.key || jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_7.key -> {
                deviceRunParamsInDTO.pulseGear > 0
            }

            jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_5.key -> {
                deviceRunParamsInDTO.pulseGear + deviceRunParamsInDTO.temperaturePattern + deviceRunParamsInDTO.infraredGear > 0
            }

            jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_6.key -> {
                deviceRunParamsInDTO.pulseGear + deviceRunParamsInDTO.temperaturePattern + deviceRunParamsInDTO.infraredGear + deviceRunParamsInDTO.vibrationGear > 0 && !deviceRunParamsInDTO.isPause
            }

            else -> false
        }
    }

    /**
     * 首次调用时保存当前运行参数快照并返回 false；
     * 之后运行参数与快照不同时返回 true
     */
    private fun isRunParamsIdentical(): Boolean {
        // A missing snapshot opens a new segment: only the fields listed below are copied, and the
        // call reports no change. batteryValue is not copied, and reports take it from the live
        // object.
        if (ObjectUtils.isEmpty(beforeDeviceRunParamsInDTO)) {
            beforeDeviceRunParamsInDTO = DeviceRunParamsInDTO().apply {
                pulseMode = deviceRunParamsInDTO.pulseMode
                pulseGear = deviceRunParamsInDTO.pulseGear
                temperaturePattern = deviceRunParamsInDTO.temperaturePattern
                auxiliaryHeatingGear = deviceRunParamsInDTO.auxiliaryHeatingGear
                infraredGear = deviceRunParamsInDTO.infraredGear
                vibrationMode = deviceRunParamsInDTO.vibrationMode
                vibrationGear = deviceRunParamsInDTO.vibrationGear
                model = deviceRunParamsInDTO.model
                voicePattern = deviceRunParamsInDTO.voicePattern
                pulseModeName = deviceRunParamsInDTO.pulseModeName
                pulseModeRecipeId = deviceRunParamsInDTO.pulseModeRecipeId
                vibrationModeName = deviceRunParamsInDTO.vibrationModeName
                vibrationModeRecipeId = deviceRunParamsInDTO.vibrationModeRecipeId
                isPause = deviceRunParamsInDTO.isPause
            }
        } else if (beforeDeviceRunParamsInDTO != deviceRunParamsInDTO) {
            return true
        }
        return false
    }

    private fun reportUseInfo() {
        // Segments that round to zero minutes are dropped without an event. A 25 s segment sends
        // nothing, while a 31 s one rounds to 1 minute and reports massageTime "31s".
        if (getUseTimeMinute() > 0) {
            beforeDeviceRunParamsInDTO?.let { beforeParams ->
                when {
                    (jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_0.key) || (jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_1.key) || (jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_2.key) -> {
                        // When mDeviceVolumeInfoBean or its voiceModel is null, these nullable
                        // values become the text "null" through Kotlin's toString on a nullable
                        // receiver.
                        DataAcquisitionUtil.instance.clickKseriesMassageEvent(
                            emsMassageModeID = beforeParams.pulseModeRecipeId.toString(),
                            volumeGears = mDeviceVolumeInfoBean?.voiceModel?.ordinal.toString(),
                            emsGears = beforeParams.pulseGear.toString(),
                            heatingGears = beforeParams.temperaturePattern.toString(),
                            machineModel = bluetoothName,
                            electricQuantity = deviceRunParamsInDTO.batteryValue.toString(),
                            massageTime = getUseTimeSecond().toString() + "s",
                            emsMassageModeName = beforeParams.pulseModeName,
                            isOpenVoice = mDeviceVolumeInfoBean?.isVoice.toString(),
                            isOpenVibrate = mDeviceVolumeInfoBean?.isVibrate.toString()
                        )
                    }

                    jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_3.key -> {
                        DataAcquisitionUtil.instance.clickWseriesMassageEvent(
                            emsMassageModeID = beforeParams.pulseModeRecipeId.toString(),
                            volumeGears = mDeviceVolumeInfoBean?.voiceModel?.ordinal.toString(),
                            emsGears = beforeParams.pulseGear.toString(),
                            heatingGears = beforeParams.temperaturePattern.toString(),
                            machineModel = bluetoothName,
                            electricQuantity = deviceRunParamsInDTO.batteryValue.toString(),
                            massageTime = getUseTimeSecond().toString() + "s",
                            emsMassageModeName = beforeParams.pulseModeName,
                            isOpenVoice = mDeviceVolumeInfoBean?.isVoice.toString(),
                            isOpenVibrate = mDeviceVolumeInfoBean?.isVibrate.toString()
                        )
                    }

                    jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_4.key || jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_7.key -> {
                        DataAcquisitionUtil.instance.clickTseriesMassageEvent(
                            emsMassageModeID = beforeParams.pulseModeRecipeId.toString(),
                            volumeGears = mDeviceVolumeInfoBean?.voiceModel?.ordinal.toString(),
                            emsGears = beforeParams.pulseGear.toString(),
                            auxiliaryHeatingGears = beforeParams.auxiliaryHeatingGear.toString(),
                            machineModel = bluetoothName,
                            electricQuantity = deviceRunParamsInDTO.batteryValue.toString(),
                            massageTime = getUseTimeSecond().toString() + "s",
                            emsMassageModeName = beforeParams.pulseModeName,
                            isOpenVoice = mDeviceVolumeInfoBean?.isVoice.toString(),
                            isOpenVibrate = mDeviceVolumeInfoBean?.isVibrate.toString()
                        )
                    }

                    // The _5 and _6 pages both use clickGSeriesMassageEvent and pass jumpPage as
                    // selectedTabPosition.
                    jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_5.key -> {
                        DataAcquisitionUtil.instance.clickGSeriesMassageEvent(
                            emsMassageModeID = beforeParams.pulseModeRecipeId.toString(),
                            volumeGears = mDeviceVolumeInfoBean?.voiceModel?.ordinal.toString(),
                            emsGears = beforeParams.pulseGear.toString(),
                            heatingGears = beforeParams.temperaturePattern.toString(),
                            machineModel = bluetoothName,
                            electricQuantity = deviceRunParamsInDTO.batteryValue.toString(),
                            massageTime = getUseTimeSecond().toString() + "s",
                            selectedTabPosition = jumpPage,
                            infraredMoxibustionGears = beforeParams.infraredGear.toString(),
                            emsMassageModeName = beforeParams.pulseModeName,
                            isOpenVoice = mDeviceVolumeInfoBean?.isVoice.toString(),
                            isOpenVibrate = mDeviceVolumeInfoBean?.isVibrate.toString()
                        )
                    }

                    jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_6.key -> {
                        // This page sends the vibration mode ID, name and gear instead of the
                        // pulse mode ID and name.
                        DataAcquisitionUtil.instance.clickGSeriesMassageEvent(
                            emsGears = beforeParams.pulseGear.toString(),
                            volumeGears = mDeviceVolumeInfoBean?.voiceModel?.ordinal.toString(),
                            heatingGears = beforeParams.temperaturePattern.toString(),
                            machineModel = bluetoothName,
                            electricQuantity = deviceRunParamsInDTO.batteryValue.toString(),
                            massageTime = getUseTimeSecond().toString() + "s",
                            vibrationMsgModeID = beforeParams.vibrationModeRecipeId.toString(),
                            vibrationMsgModeName = beforeParams.vibrationModeName,
                            vibrationGears = beforeParams.vibrationGear.toString(),
                            selectedTabPosition = jumpPage,
                            infraredMoxibustionGears = beforeParams.infraredGear.toString(),
                            isOpenVoice = mDeviceVolumeInfoBean?.isVoice.toString(),
                            isOpenVibrate = mDeviceVolumeInfoBean?.isVibrate.toString()
                        )
                    }
                }
            }
        }
        // Cleared whether or not an event was sent, unlisted jumpPage values included, so every
        // report call closes the segment.
        beforeDeviceRunParamsInDTO = null
    }

    fun startTimer(delayMillis: Long = DELAY_MILLIS) {
        // Starts only when the timer is idle, the device is running and the check returns false.
        // For a fresh segment that check also takes the snapshot, so the call here is what opens
        // the segment.
        if (!countDownTimer.isRunning() && isDeviceRunning() &&!isRunParamsIdentical()) {
            deviceStartUseTime = System.currentTimeMillis()
            num = deviceStartUseTime
            startTimer(delayMillis, mTimeoutHandler)
        }
    }

    private fun startTimer(delayMillis: Long, callBack: Timer.TimerCallBack) {
        countDownTimer.startInterval(delayMillis, callBack)
    }

    private fun stopTimer() {
        countDownTimer.killTimer()
    }

    // 使用时长分钟
    fun getUseTimeMinute(): Int {
        // Both stamps go through DateUtils.getSecondTimestampTwo, and getExchangeTime then treats
        // the results as seconds.
        val prevTime =
            DateUtils.getSecondTimestampTwo(deviceEndUseTime)
        val startTime = DateUtils.getSecondTimestampTwo(deviceStartUseTime)
        return getExchangeTime(prevTime.toLong(), startTime.toLong())
    }


    // 使用时长秒
    fun getUseTimeSecond(): Int {
        val prevTime =
            DateUtils.getSecondTimestampTwo(deviceEndUseTime)
        val startTime =
            DateUtils.getSecondTimestampTwo(deviceStartUseTime)
        // Raw second difference without rounding; a 95-second span stays 95 and is reported as
        // "95s".
        val actuTime = prevTime - startTime
        return actuTime.toInt()
    }
}
