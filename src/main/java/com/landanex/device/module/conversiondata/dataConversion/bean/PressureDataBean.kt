/*
 * Parses a pressure packet: a 2-byte length, an 8-byte summary from offset 2, then summary.count
 * six-byte nodes from offset 10. build fills length and summary first, and parses nodes only when
 * the data holds all of them.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

import java.util.ArrayList

class PressureDataBean(
    var length: UShort = 0u,
    var summary: PressureSummary = PressureSummary(),
    var nodeList: ArrayList<PressureNode> = arrayListOf()
) {

    fun build(data: ByteArray?) {
        DataConversionLog.i("data-->${HexUtils.formatHexString(data)}")

        // Ten bytes cover the length and summary; shorter input leaves every field unchanged.
        if (data == null || data.size < 10) return

        val lengthData = ByteArray(2)
        System.arraycopy(data, 0, lengthData, 0, 2)
        length = HexUtils.byteToShortLittle(lengthData).toUShort()

        val summaryData = ByteArray(8)
        System.arraycopy(data, 2, summaryData, 0, 8)
        summary.build(summaryData)

        // Example: count 3 needs 10 + 18 = 28 bytes; with 27 no node is parsed, though length and
        // summary are already set.
        if (data.size < 10 + 6 * summary.count.toInt()) return
        for (index in 0 until summary.count.toInt()) {
            val nodeData = ByteArray(6)
            // Node i starts at 10 + 6i, so index 2 takes bytes 22 to 27.
            System.arraycopy(data, (4 + 6) + (index * 6), nodeData, 0, 6)
            val pressureNode = PressureNode()
            pressureNode.build(nodeData)
            // Nodes are appended, so a second build call adds to the earlier list.
            nodeList.add(pressureNode)
        }
    }

    override fun toString(): String {
        return "PressureData(length=$length, summary=$summary, nodeList=$nodeList)"
    }
}
