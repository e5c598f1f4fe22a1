/*
 * Waits one second, then either lowers the activity's time counter by one and passes the new value
 * to autoCountDownSecond, or stops the countdown.
 */
package com.landanex.device.massager.devices.activity

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

internal suspend fun autoCountDownSecondTick(
    timeSecond: Int,
    activity: BaseControllerActivity<*, *>
) {
    delay(TimeUnit.SECONDS.toMillis(1))
    // The sign check uses timeSecond, not activity.time. A negative value resets time to 0 and
    // clears isDownCount.
    if (timeSecond >= 0) {
        if (activity.isDeviceRunning()) {
            activity.time -= 1
            activity.autoCountDownSecond(activity.time)
        } else {
            activity.isDownCount = false
        }
    } else {
        activity.time = 0
        activity.isDownCount = false
    }
}
