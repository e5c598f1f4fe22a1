/*
 * Zero-argument function object that returns a new Timer on each invoke, so no instance is shared.
 */
package com.landanex.device.massager.devices.activity

import com.landanex.common.utils.Timer
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object BaseControllerActivityDetectionDownTimerInitializer : Lambda<Timer>(
    0
), Function0<Timer> {

    override fun invoke() = Timer()

}
