/*
 * Decodes several sleep records packed into one array by walking a single index across it. Each
 * record ends where its last node read ends, so a record with cut-off nodes also stops every
 * record after it.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

/**
 * 睡眠记录数据(可能包含多条sleepData)
 */
class SleepRecordDataBean(
    /**多少条sleepData*/
    var count: Int = 0,
    var dataList: ArrayList<SleepDataBean> = arrayListOf()
) {
    /**
     * Layout: one count byte, then that many entries packed back to back, each laid out as in
     * SleepDataBean. Returns unless there are at least 29 bytes.
     */
    fun build(byteArray: ByteArray?) {
        byteArray?.let {
            DataConversionLog.i("SleepRecordDataBean data-->${HexUtils.formatHexString(byteArray)}")

            if (it.size < SleepDataBean.dataBytesMinSize + 1) return //至少要有一个sleepData

            var index = 0
            // The count byte is signed, so 0x80–0xFF give a negative count and no records are
            // read; count can also exceed the number of records that end up in dataList.
            this.count = it[index++].toInt()

            for (cc in 0 until count) {
                // Each record needs 23 bytes for its length and summary before any nodes.
                if (index + 2 + SleepSummary.dataBytesSize > it.size) break
                val sleepData = SleepDataBean()

                //获取睡眠数据长度
                val length = ByteArray(2)
                System.arraycopy(byteArray, index, length, 0, 2)
                sleepData.length = HexUtils.byteToShortLittle(length).toUShort()
                index += 2

                //获取摘要信息
                val summaryData = ByteArray(SleepSummary.dataBytesSize)
                System.arraycopy(byteArray, index, summaryData, 0, SleepSummary.dataBytesSize)
                sleepData.summary.build(summaryData)
                index += SleepSummary.dataBytesSize

                for (j in 0..255) {
                    if (j >= sleepData.summary.count.toInt()) break
                    if (index + SleepNode.dataBytesSize > it.size) break
                    //获取睡眠节点数据
                    val nodeData = ByteArray(SleepNode.dataBytesSize)
                    System.arraycopy(byteArray, index, nodeData, 0, SleepNode.dataBytesSize)

                    val node = SleepNode()
                    node.build(nodeData)
                    // Example: one record with 2 nodes uses bytes 1–33, so the next record starts
                    // at index 34.
                    index += SleepNode.dataBytesSize

                    sleepData.nodeList.add(node)
                }

                // A record is kept even if some of its nodes were cut off; dataList is never
                // cleared between calls.
                this.dataList.add(sleepData)
            }
        }
    }

    override fun toString(): String {
        return "SleepRecordData(count=$count, dataList=$dataList)"
    }
}
