/*
 * Decodes a 10-byte battery status record into its five fields through build, and toString formats
 * them for logging.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

/**
 * @ClassName:BatteryInfoBean <br>
 * @Description:电池信息实体<br>
 */
data class BatteryInfoBean(//电池容量
        var capacity: Int = 0,
        //电池电压
        var voltage: Int = 0,
        //电量
        var level: Int = 0,
        //电池状态
        var status: Int = 0,
        //上次充满电的时间
        var lastFullChargeTime: Int = 0) {

    companion object {
        const val dataBytesSize = 10
    }

    /**
     * 构建电池信息实体
     */
    fun build(bytes: ByteArray?) {
        DataConversionLog.i("data-->" + HexUtils.formatHexString(bytes))
        // A null array or any other length returns without changing the fields.
        if (null == bytes || bytes.size != dataBytesSize) return

        this.capacity = HexUtils.byteToShortLittle(bytes.copyOfRange(0, 2)).toInt()
        this.voltage = HexUtils.byteToShortLittle(bytes.copyOfRange(2, 4)).toInt()
        // The single-byte level and status go through toUByte so that values from 128 to 255 stay
        // positive instead of becoming negative Ints.
        this.level = bytes[4].toUByte().toInt()
        this.status = bytes[5].toUByte().toInt()
        // Bytes 6–9 become a signed Int, unlike the unsigned single bytes above.
        this.lastFullChargeTime = HexUtils.bytes2IntLittle(bytes.copyOfRange(6, 10))
    }

    override fun toString(): String {
        return "BatteryInfoBean(capacity=$capacity, voltage=$voltage, power=$level, status=$status, lastFullChargeTime=$lastFullChargeTime)"
    }

}
