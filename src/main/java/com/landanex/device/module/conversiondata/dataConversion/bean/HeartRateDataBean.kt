package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

import java.util.ArrayList

class HeartRateDataBean(
    var length: UShort = 0u,
    var summary: HeartRateSummary = HeartRateSummary(),
    var nodeList: ArrayList<HeartRateNode> = arrayListOf()
) {
    /**
     * Parses the raw heart rate data: length, summary, then the nodes.
     */
    fun build(data: ByteArray?) {
        DataConversionLog.i("data-->${HexUtils.formatHexString(data)}")
        if (data == null || data.size < 10) return
        var byteArray: ByteArray
        var index = 0
        //The number of bytes used to represent the length
        val lengthByteCount = 2
        //summary information length
        val summaryByteCount = 8
        //node ByteCount
        val nodeByteCount = 5
        //length bytes
        byteArray = ByteArray(lengthByteCount)
        // Layout is 2 length bytes, 8 summary bytes, then 5 bytes per node; 3 nodes need 25 bytes.
        System.arraycopy(data, index, byteArray, 0, byteArray.size)
        index += lengthByteCount
        //length
        length = HexUtils.byteToShortLittle(byteArray).toUShort()
        //summary information
        byteArray = ByteArray(summaryByteCount)
        System.arraycopy(data, index, byteArray, 0, byteArray.size)
        index += summaryByteCount
        summary.build(byteArray)
        //nodeCount
        val nodeCount = summary.count.toInt() and 0x0000FFFF
        // The node count comes from the summary with only its low 16 bits kept, so 0 to 65535
        // nodes; bytes past the last node are ignored.
        if (data.size < 10 + nodeByteCount * nodeCount) return
        for (i in 0 until nodeCount) {
            byteArray = ByteArray(nodeByteCount)
            System.arraycopy(data, index, byteArray, 0, byteArray.size)
            index += nodeByteCount
            val node = HeartRateNode()
            node.build(byteArray)
            // Nodes are appended, so calling build again keeps earlier nodes.
            nodeList.add(node)
        }
    }
    override fun toString(): String {
        return "HeartRateData(length=$length, summary=$summary, nodeList=$nodeList)"
    }
}
