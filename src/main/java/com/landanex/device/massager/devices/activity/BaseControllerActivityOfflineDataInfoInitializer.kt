/*
 * Zero-argument function object that returns a new default QueryOfflineInfoBean on each invoke, so
 * callers never share one instance.
 */
package com.landanex.device.massager.devices.activity

import com.landanex.device.massager.bean.QueryOfflineInfoBean
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object BaseControllerActivityOfflineDataInfoInitializer : Lambda<QueryOfflineInfoBean>(
    0
), Function0<QueryOfflineInfoBean> {

    override fun invoke() =QueryOfflineInfoBean()

}
