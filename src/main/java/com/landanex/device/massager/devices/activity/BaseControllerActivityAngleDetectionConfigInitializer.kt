/*
 * Zero-argument function object that builds a new default AngleDetectionConfigBean on every invoke
 * call and keeps no state between calls.
 */
package com.landanex.device.massager.devices.activity

import com.landanex.device.massager.bean.AngleDetectionConfigBean
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object BaseControllerActivityAngleDetectionConfigInitializer : Lambda<AngleDetectionConfigBean>(
    0
), Function0<AngleDetectionConfigBean> {

    override fun invoke() = AngleDetectionConfigBean()

}
