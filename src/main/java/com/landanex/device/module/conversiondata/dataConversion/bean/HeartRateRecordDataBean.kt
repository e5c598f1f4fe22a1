/*
 * Parses a heart-rate record payload into a list of HeartRateDataBean entries. A leading count
 * byte gives the number of records. Each record is a 2-byte length, then an 8-byte
 * HeartRateSummary, then summary.count 5-byte HeartRateNode samples, all read in order with
 * startIndex as the cursor.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

import java.util.ArrayList

data class HeartRateRecordDataBean(
    var count:Int = 0,
    var dataList:ArrayList<HeartRateDataBean> = ArrayList()
){
    fun build(bytes: ByteArray?) {
        if (bytes != null && bytes.isNotEmpty()){
            DataConversionLog.i("HeartRateRecordDataBean data-->${HexUtils.formatHexString(bytes)}")
            var startIndex = 0
            // The mask keeps the value in 0..255, so a byte of 0xFF gives 255 records, not -1.
            count = bytes[0].toInt() and 0xFF
            startIndex += 1
            for (index in 0 until count) {
                // Stops when the length field plus a full summary no longer fit. For example, the
                // first record needs bytes up to offset 1 + 2 + 8 = 11.
                if (startIndex + 2 + HeartRateSummary.dataBytesSize > bytes.size) break
                val result = HeartRateDataBean()
                val bytesLength = ByteArray(2)
                System.arraycopy(bytes, startIndex, bytesLength, 0, 2)
                result.length = HexUtils.byteToShortLittle(bytesLength).toUShort()
                startIndex += 2
                val summaryByte = ByteArray(HeartRateSummary.dataBytesSize)
                System.arraycopy(bytes, startIndex, summaryByte, 0, HeartRateSummary.dataBytesSize)
                result.summary.build(summaryByte)
                startIndex += HeartRateSummary.dataBytesSize
                val packetNumber = result.summary.count.toInt() and 0xFFFF
                for (node in 0 until packetNumber){
                    // A cut-off node ends only this record's node loop. The partly filled record
                    // is still added below.
                    if (startIndex + HeartRateNode.dataBytesSize > bytes.size) break
                    val nodeByte = ByteArray(HeartRateNode.dataBytesSize)
                    System.arraycopy(bytes, startIndex, nodeByte, 0, HeartRateNode.dataBytesSize)
                    val currNode = HeartRateNode()
                    currNode.build(nodeByte)
                    startIndex += HeartRateNode.dataBytesSize
                    result.nodeList.add(currNode)
                }
                dataList.add(result)
            }
        }
    }
}
