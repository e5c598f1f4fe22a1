/*
 * Mutable bean for manually entered blood pressure values, which are kept as strings; from
 * defaults to 1.
 */
package com.landanex.home.bean

/**
 * 手动录入血压，血糖数据
 */
data class RecordBloodPressureParamsBean(
    var dbp: String = "",
    var from: Int = 1,
    var heartRate: String = "",
    var measureTime: String = "",
    var remark: String = "",
    var sbp: String = "",
) {
    /**
     * Replaces the data-class toString; the appended super.toString() is Any's, so the output also
     * carries the class name and hash code.
     */
    override fun toString(): String {
        return "RecordBloodPressureParamsBean{" +
                "dbp=" + dbp +
                ", from=" + from +
                ", heartRate=" + heartRate +
                ", measureTime=" + measureTime +
                ", remark=" + remark +
                ", sbp=" + sbp +
                "} " + super.toString()
    }
}
