/*
 * Accepts a nullable DeviceUseTimeBean; its empty body makes invoking it do nothing.
 */
package com.landanex.device.massager.base

import com.landanex.device.massager.bean.DeviceUseTimeBean

internal object DeviceUseTimeReportSuccess:(DeviceUseTimeBean?)->Unit{
    override fun invoke(it: DeviceUseTimeBean?) {
    }
}
