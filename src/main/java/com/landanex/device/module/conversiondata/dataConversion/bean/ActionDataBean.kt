/*
 * Decodes one sport record: a 2-byte length, a 21-byte ActionSummary, then summary.count
 * ActionNode entries of 19 bytes each. build must read the summary first, because its count
 * decides how many nodes follow. Each decoded node is appended to nodeList.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog
import java.util.ArrayList

/**
 *@Description: 运动记录详细数据包 运动数据同步
 */
class ActionDataBean(
    var length:UShort = 0u, var summary:ActionSummary = ActionSummary(), var nodeList:ArrayList<ActionNode> = ArrayList()
) {

    fun build(data: ByteArray?) {
        DataConversionLog.i("data-->".plus(HexUtils.formatHexString(data)))
        // The 23 bytes are the length prefix plus the summary, so shorter input changes nothing.
        if (data == null || data.size < 23) {
            return
        }
        run {
            val dataLength = ByteArray(2)
            System.arraycopy(data, 0, dataLength, 0, 2)
            length = HexUtils.byteToShortLittle(dataLength).toUShort()
        }

            var dataSummary = ByteArray(21)
            System.arraycopy(data, 2, dataSummary, 0, 21)
            summary.build(dataSummary)

            var count = summary.count.toInt()
            for (i in 0 until count) {
                val dataNode = ByteArray(19)
                // The loop stops at the last complete node. With count 3 and 61 bytes of data, the
                // third node would end at 23 + 38 + 19 = 80, so only two nodes are kept.
                if (23 + 19 * i + dataNode.size > data.size) {
                    break
                }
                System.arraycopy(data, 23 + 19 * i, dataNode, 0, dataNode.size)
                val  node = ActionNode()
                node.build(dataNode)
                nodeList.add(node)
            }

    }

    override fun toString(): String {
        return "ActionData(length=$length, summary=$summary, nodeList=$nodeList)"
    }

}
