/*
 * Joins an optional head and body into one new byte array, head first, and a null part adds no
 * bytes.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils

import java.nio.ByteBuffer

object MessageUtils {
    /**
     * build message
     *
     * @param body
     */
    fun buildMessage(head: ByteArray?, body: ByteArray?): ByteArray {
        // The size is exactly the two lengths added, so buffer.array() holds no padding, and two
        // nulls give an empty array.
        val buffer = ByteBuffer.allocate((head?.size ?: 0) + (body?.size ?: 0))
        if (head != null) {
            buffer.put(head)
        }
        if (body != null) {
            buffer.put(body)
        }
        return buffer.array()
    }
}
