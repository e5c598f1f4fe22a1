/*
 * Decodes one sleep record from bytes: a 2-byte length, a 21-byte SleepSummary, then 5-byte
 * SleepNode entries. The summary is built first because its count decides how many nodes are read.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

/**
 * 睡眠数据的模型类
 */
class SleepDataBean(
    //睡眠数据長度
    var length: UShort = 0u,
    //摘要信息
    var summary: SleepSummary = SleepSummary(),
    //节点集合
    var nodeList: ArrayList<SleepNode> = arrayListOf()
) {
    fun build(byteArray: ByteArray?) {
        DataConversionLog.i("SleepDataBean data-->${HexUtils.formatHexString(byteArray)}")
        // Needs 23 bytes, the length plus the summary; shorter or null input leaves all fields
        // unchanged.
        if (byteArray == null || byteArray.size < 2 + SleepSummary.dataBytesSize) return
        val length = ByteArray(2)
        System.arraycopy(byteArray, 0, length, 0, 2)
        // This length does not bound the node loop; only the summary count and the array size do.
        this.length = HexUtils.byteToShortLittle(length).toUShort()

        val summaryData = ByteArray(SleepSummary.dataBytesSize)
        System.arraycopy(byteArray, 2, summaryData, 0, SleepSummary.dataBytesSize)
        summary.build(summaryData)

        for (i in 0..255) {
            if (i >= summary.count.toInt()) break
            //获取睡眠节点数据
            val nodeOffset = 2 + SleepSummary.dataBytesSize + i * SleepNode.dataBytesSize
            // With count 3 and 35 bytes, nodes at 23 and 28 fit, but 33 + 5 > 35, so only two are
            // appended; nodeList is never cleared, so a second build adds to it.
            if (nodeOffset + SleepNode.dataBytesSize > byteArray.size) break
            val nodeData = ByteArray(SleepNode.dataBytesSize)
            System.arraycopy(
                byteArray,
                nodeOffset,
                nodeData,
                0,
                SleepNode.dataBytesSize
            )

            val node = SleepNode()
            node.build(nodeData)
            nodeList.add(node)
        }
    }

    override fun toString(): String {
        return "SleepData(length=$length, summary=$summary, nodeList=$nodeList)"
    }

    companion object{
        /**
         * 28 is 2 + 21 + one 5-byte node.
         */
        const val dataBytesMinSize: Int = 28
    }
}
