/*
 * Decodes one sport record: a 2-byte length, a 46-byte block handed to SportSummary.build, then
 * 3-byte SportNode entries. Payloads under 48 bytes leave every field unchanged.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

class SportDataBean(
    var length: UShort = 0u,
    var summary: SportSummary = SportSummary(),
    var nodeList: ArrayList<SportNode> = arrayListOf()
) {

    fun build(data: ByteArray?) {
        DataConversionLog.i("SportDataBean data-->" + HexUtils.formatHexString(data))
        if (data == null || data.size < 48) {
            return
        }

        var a = ByteArray(2)
        System.arraycopy(data, 0, a, 0, 2)
        // The length is decoded by HexUtils.byteToShortLittle and stored unsigned.
        length = HexUtils.byteToShortLittle(a).toUShort()

        a = ByteArray(46)
        System.arraycopy(data, 2, a, 0, 46)
        summary.build(a)

        // Nodes are capped both by summary.count and by the bytes present, e.g. 57 bytes with a
        // count of 5 give min(5, (57-48)/3) = 3 nodes.
        val nodeCount = minOf(summary.count.toInt(), (data.size - 48) / 3)
        for (i in 0 until nodeCount) {
            a = ByteArray(3)
            System.arraycopy(data, 48 + i * 3, a, 0, 3)
            val item = SportNode()
            item.build(a)
            nodeList.add(item)
        }
    }

    override fun toString(): String {
        return "PressureData(length=$length, summary=$summary, nodeList=$nodeList)"
    }

}
