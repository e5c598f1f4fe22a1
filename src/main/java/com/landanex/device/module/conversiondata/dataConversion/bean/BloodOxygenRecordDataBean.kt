/*
 * Parses a batch of records: one unsigned count byte, then for each record the same length,
 * summary and node layout that BloodOxygenDataBean.build reads. A running dataPosition offset
 * walks the array, and each parsed record is added to dataList.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

data class BloodOxygenRecordDataBean(
    var count: Int = 0,
    var dataList: ArrayList<BloodOxygenDataBean> = ArrayList<BloodOxygenDataBean>()
) {
    fun build(data: ByteArray?) {
        if(data==null)return

        DataConversionLog.i("BloodOxygenRecordDataBean data-->" + HexUtils.formatHexString(data))
        // Read as unsigned, so header bytes 0x80 to 0xFF mean 128 to 255 records; count keeps this
        // value even when fewer records are parsed.
        this.count = data[0].toUByte().toInt()
        var dataPosition = 1
        for (i in 0 until count) {
            // Stops when fewer than 10 bytes remain for the next length and summary header.
            if (dataPosition + 2 + BloodOxygenSummary.dataBytesSize > data.size) break
            val temp = BloodOxygenDataBean()
            val lengthByteArr = ByteArray(2)
            System.arraycopy(data, dataPosition, lengthByteArr, 0, 2)
            temp.length = HexUtils.byteToShortLittle(lengthByteArr).toUShort()
            dataPosition+=2
            val summaryBytesArr = ByteArray(BloodOxygenSummary.dataBytesSize)
            System.arraycopy(data, dataPosition, summaryBytesArr, 0, summaryBytesArr.size)
            temp.summary.build(summaryBytesArr)
            dataPosition+=summaryBytesArr.size
            // Capped by the bytes left after the summary; for example, 23 bytes with count 1 and
            // summary count 2 puts the position at 11 and gives (23-11)/6 = 2 nodes, ending at 23.
            val nodeCount = minOf(
                temp.summary.count.toInt() and 0x0000FFFF,
                (data.size - dataPosition) / BloodOxygenNode.dataBytesSize
            )
            for (i in 0 until nodeCount) {
                val nodeBytesArr = ByteArray(BloodOxygenNode.dataBytesSize)
                System.arraycopy(data, dataPosition,nodeBytesArr, 0,nodeBytesArr.size)
                val node = BloodOxygenNode()
                node.build(nodeBytesArr)
                dataPosition+=nodeBytesArr.size
                temp.nodeList.add(node)
            }
            dataList.add(temp)
        }
    }
}
