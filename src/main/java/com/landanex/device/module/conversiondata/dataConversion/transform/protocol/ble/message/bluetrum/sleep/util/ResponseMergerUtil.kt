package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.util

import java.io.ByteArrayOutputStream

/**
 * Joins the fragments of one reply (same command and frame type, fragment indexes 0..total-1 in
 * order). merge returns the whole payload when its last fragment arrives, else null; a fragment
 * out of order drops what was gathered.
 */
class ResponseMergerUtil {

    private var cmdCode: Byte = 0
    private var frameType: Byte = 0
    private var nextFragment = 0
    private val buffer = ByteArrayOutputStream()

    fun merge(cmdCode: Byte, frameType: Byte, payload: ByteArray, fragTotalNum: Int, fragSerialNum: Byte): ByteArray? {
        val index = fragSerialNum.toInt()
        if (index == 0) {
            reset()
            this.cmdCode = cmdCode
            this.frameType = frameType
        } else if (index != nextFragment || cmdCode != this.cmdCode || frameType != this.frameType) {
            reset()
            return null
        }
        buffer.write(payload, 0, payload.size)
        nextFragment = index + 1
        if (nextFragment < fragTotalNum) {
            return null
        }
        val merged = buffer.toByteArray()
        reset()
        return merged
    }

    fun reset() {
        buffer.reset()
        nextFragment = 0
    }
}
