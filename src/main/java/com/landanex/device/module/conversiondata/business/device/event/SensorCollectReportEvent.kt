/*
 * Carries one sensor sample of x, y and z angles; unlike the other events it has no base class and
 * declares mac itself.
 */
package com.landanex.device.module.conversiondata.business.device.event

/**
 * 传感器数据上报
 */
class SensorCollectReportEvent(
    //x轴角度
    var xAngle: Int,
    //y轴角度
    val yAngle: Int,
    //z轴角度
    val zAngle: Int,
    //采集数据的设备mac
    val mac: String
) {
    /**
     * The listener key for sensor reports.
     */
    companion object {
        //业务协议监听
        const val KEY_SENSOR_COLLECT_REPORT = "device_sensor_collect_report_business"
    }
}
