/*
 * Describes a sensor collection control request or reply for one device, with the collection mode
 * and report frequency plus the base success, message and mac fields.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/**
 * 设置传感器采集状态
 */
class SensorCollectControlBusinessEvent(
    //采集模式
    var mode: Int,
    //上报频率
    val frequency: Int,
    override var isSuccess: Boolean,
    override var message: String,
    override var mac: String
) : BaseDeviceBusinessEvent() {
    /**
     * frequency is a val and cannot change after construction; mode can be reassigned.
     */
    companion object {
        //业务协议监听
        const val KEY_SENSOR_COLLECT_CONTROL = "device_sensor_collect_control_business"
    }
}
