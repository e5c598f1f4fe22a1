/*
 * Parses one blood oxygen record laid out as a two-byte length, an eight-byte BloodOxygenSummary,
 * and then six-byte BloodOxygenNode entries starting at offset 10, each added to nodeList.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

class BloodOxygenDataBean(var length: UShort = 0u, var summary: BloodOxygenSummary = BloodOxygenSummary(), var nodeList: ArrayList<BloodOxygenNode> = ArrayList<BloodOxygenNode>()) {
    fun build(bytes: ByteArray?) {
        DataConversionLog.i("BloodOxygenDataBean data-->" + HexUtils.formatHexString(bytes))
        // Input shorter than 10 bytes (length plus summary) returns early and leaves every field
        // unchanged.
        if (bytes == null || bytes.size < 2 + BloodOxygenSummary.dataBytesSize) {
            return
        }
        val lengthByteArr = ByteArray(2)
        System.arraycopy(bytes, 0, lengthByteArr, 0, 2)
        this.length = HexUtils.byteToShortLittle(lengthByteArr).toUShort()
        val summaryBytesArr = ByteArray(BloodOxygenSummary.dataBytesSize)
        System.arraycopy(bytes, 2, summaryBytesArr, 0, BloodOxygenSummary.dataBytesSize)
        this.summary.build(summaryBytesArr)
        // The node count is capped by both summary.count and the bytes present; for example, 28
        // bytes with count 5 gives (28-10)/6 = 3 nodes.
        val nodeCount = minOf(
            this.summary.count.toInt() and 0x0000FFFF,
            (bytes.size - 10) / BloodOxygenNode.dataBytesSize
        )
        // nodeList is never cleared, so a second build call on the same instance appends another
        // set of nodes.
        for (i in 0 until nodeCount) {
            val nodeBytesArr = ByteArray(BloodOxygenNode.dataBytesSize)
            System.arraycopy(bytes, 10 + i * BloodOxygenNode.dataBytesSize, nodeBytesArr, 0, BloodOxygenNode.dataBytesSize)
            val node = BloodOxygenNode()
            node.build(nodeBytesArr)
            this.nodeList.add(node)
        }
    }

    override fun toString(): String {
        return "BloodOxygenData(length=$length, summary=$summary, nodeList=$nodeList)"
    }
}
