/*
 * Holds one 19-byte sport detail entry and decodes it field by field at fixed offsets.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils

/**
 *@Description: 运动详细数据
 */
class ActionNode(var utc:UInt = 0u,var step:UInt = 0u,var calorie:UInt = 0u,var distance:UInt = 0u,var sportTime:UShort = 0u,var standCount:UByte = 0u) {

    fun build(data: ByteArray?) {
        if(data == null){
            return
        }
        // Any other size leaves every field at its previous value.
        if (data.size != 19) {
            return
        }

        var dataUtc = ByteArray(4)
        System.arraycopy(data, 0, dataUtc, 0, 4)
        // Layout is utc at 0-3, step at 4-7, calorie at 8-11, distance at 12-15, sportTime at
        // 16-17 and standCount at 18. The four-byte fields go through HexUtils.bytes2IntLittle and
        // the two-byte one through HexUtils.byteToShortLittle.
        utc = HexUtils.bytes2IntLittle(dataUtc).toUInt()

        dataUtc = ByteArray(4)
        System.arraycopy(data, 4, dataUtc, 0, 4)
        step = HexUtils.bytes2IntLittle(dataUtc).toUInt()

        dataUtc = ByteArray(4)
        System.arraycopy(data, 8, dataUtc, 0, 4)
        calorie = HexUtils.bytes2IntLittle(dataUtc).toUInt()

        dataUtc = ByteArray(4)
        System.arraycopy(data, 12, dataUtc, 0, 4)
        distance = HexUtils.bytes2IntLittle(dataUtc).toUInt()

        dataUtc = ByteArray(2)
        System.arraycopy(data, 16, dataUtc, 0, 2)
        sportTime = HexUtils.byteToShortLittle(dataUtc).toUShort()

        standCount = data[18].toUByte()

    }

    override fun toString(): String {
        return "ActionNode(utc=$utc, step=$step, calorie=$calorie, distance=$distance, sportTime=$sportTime, standCount=$standCount)"
    }

    companion object {
        /**
         * This matches the size check in build and the node stride used by ActionDataBean and
         * ActionRecordDataBean.
         */
        const val dataBytesSize = 19
    }
}
