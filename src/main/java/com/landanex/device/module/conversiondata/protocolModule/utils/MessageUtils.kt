/*
 * Joins two optional byte arrays into one new array with the before part first, treating null as
 * empty, so two nulls give a zero-length array.
 */
package com.landanex.device.module.conversiondata.protocolModule.utils

import java.nio.ByteBuffer

object MessageUtils {
    fun buildMessage(beforeData: ByteArray?, rearData: ByteArray?): ByteArray {
        val byteBuffer = ByteBuffer.allocate((beforeData?.size ?: 0) + (rearData?.size ?: 0))
        if (beforeData != null) {
            byteBuffer.put(beforeData)
        }
        if (rearData != null) {
            byteBuffer.put(rearData)
        }
        return byteBuffer.array()
    }
}
