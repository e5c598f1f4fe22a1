/*
 * Holds one technique entry, a modeId plus raw name bytes, taking 12 bytes per entry.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

/**
 * 手法固件信息
 */
data class TechniqueInfo(var modeId: Int = 0, var name: ByteArray? = null) {
    companion object{
        const val dataBytesSize =  4 + 8
    }
}
