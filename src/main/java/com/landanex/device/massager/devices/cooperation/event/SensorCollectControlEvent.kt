/*
 * Carries the outcome of a sensor collection control command, with its mode and frequency. Mode
 * can be reassigned after construction, but frequency is fixed once the event is created.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

/**
 * 采集指令事件
 */
class SensorCollectControlEvent(
    var mode: Int,
    val frequency: Int,
    override var isSuccess: Boolean,
    override var message: String,
    override var code: CmdUtils.FailCode? = null,
    override var mac: String
) : BaseDeviceEvent() {

    companion object {
        /**
         * 主事件总线入口：传感器采集控制
         */
        const val KEY_SENSOR_COLLECT_CONTROL = "device_sensor_collect_control"
    }
}
