/*
 * Holds one offline sleep sample: nullable heart, breathing, sleep, wear, movement and posture
 * readings, an unsigned utc value defaulting to 0, and the raw bytes.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

data class OfflineDataSleepDataItemInfo(
    var heartRate: Int? = null,
    var breatheRate: Int? = null,
    var sleepState: Int? = null,
    var wearState: Int? = null,
    var movementNum: Int? = null,
    var sleepPosture: Int? = null,
    var utc: UInt = 0u,
    var originalData: ByteArray? = null
) {
    /**
     * Leaves out originalData and ends with a newline, so a printed list shows one item per line.
     */
    override fun toString(): String {
        return "OfflineDataSleepDataItemInfo(heartRate=$heartRate," +
                " breatheRate=$breatheRate," +
                " sleepState=$sleepState," +
                " wearState=$wearState," +
                " movementNum=$movementNum," +
                " sleepPosture=$sleepPosture," +
                " utc=$utc)\n"
    }
}
