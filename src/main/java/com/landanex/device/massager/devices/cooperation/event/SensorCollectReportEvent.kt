/*
 * Holds x, y and z angle readings for the device identified by mac, without the success and
 * failure fields that the other events inherit.
 */
package com.landanex.device.massager.devices.cooperation.event

/**
 * @description: 采集上报事件
 */
class SensorCollectReportEvent(
    var xAngle: Int,
    val yAngle: Int,
    val zAngle: Int,
    val mac: String
) {
    companion object {
        /**
         * 主事件总线入口：传感器采集上报
         */
        const val KEY_SENSOR_COLLECT_REPORT = "device_sensor_collect_report"
    }
}
