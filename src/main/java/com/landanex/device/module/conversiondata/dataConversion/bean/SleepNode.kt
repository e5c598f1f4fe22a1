/*
 * Decodes one 5-byte sleep node: a 4-byte UTC time in bytes 0–3 and a state code in byte 4.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.SleepStateType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils

/**
 * 睡眠节点
 */
class SleepNode(
    /**Unix Time*/
    var utc: UInt = 0u,
    var state: SleepStateType? = null
) {
    fun build(byteArray: ByteArray?) {
        byteArray?.let {
            // Any other size returns from build and leaves utc and state as they were.
            if (it.size != dataBytesSize) return
            //获取utc
            val utc = ByteArray(4)
            System.arraycopy(it, 0, utc, 0, 4)
            this.utc = HexUtils.bytes2IntLittle(utc).toUInt()

            // The byte is sign-extended, so codes 0x80–0xFF reach getEnum as negative numbers.
            this.state = SleepStateType.getEnum(byteArray[4].toInt())

        }
    }

    override fun toString(): String {
        return "SleepNode(utc=$utc, state=$state)"
    }

    companion object{
        //睡眠节点定义的大小
        const val dataBytesSize: Int = 5
    }

}
