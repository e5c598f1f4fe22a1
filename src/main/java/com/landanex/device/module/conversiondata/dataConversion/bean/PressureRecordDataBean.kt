/*
 * Parses a pressure record payload. It starts with a count byte, followed by that many records.
 * Each record is a 2-byte little-endian length, an 8-byte PressureSummary, and then as many 6-byte
 * PressureNode samples as the summary's count. Each complete record is appended to dataList.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

/**
 * 压力数据bean
 */
data class PressureRecordDataBean(
    var count:Int =0, //有多少条数据
    var dataList: ArrayList<PressureDataBean> = ArrayList()
) {


    fun build(data: ByteArray?){
        if(data == null)return
        DataConversionLog.i("PressureRecordDataBean data-->"+ HexUtils.formatHexString(data))
        if(data.isEmpty())return
        var index = 0
        // Read as unsigned, so a first byte of 0xFF means 255 records rather than -1.
        count = data[index].toUByte().toInt()
        index+=1

        repeat(count) {
            val item = PressureDataBean()
            // 2-byte little-endian record length
            if(index + 2 > data.size)return
            var bytesTemp = ByteArray(2)
            System.arraycopy(data,index,bytesTemp,0,2)
            item.length = HexUtils.byteToShortLittle(bytesTemp).toUShort()
            index+= 2

            // Because repeat is inline, each bounds check returns from build itself. A truncated
            // payload therefore keeps the finished records, drops the partial one, and leaves
            // count larger than dataList.size.
            if(index + PressureSummary.dataBytesSize > data.size)return
            bytesTemp = ByteArray(PressureSummary.dataBytesSize)
            System.arraycopy(data,index,bytesTemp,0,PressureSummary.dataBytesSize)
            item.summary.build(bytesTemp)
            index+= PressureSummary.dataBytesSize

            // The offset moves by 2 + 8 + 6 per node, so a summary count of 2 consumes 22 bytes
            // for this record.
            val sumCount = item.summary.count.toInt()
            repeat(sumCount){
                if(index + PressureNode.dataBytesSize > data.size)return
                bytesTemp = ByteArray(PressureNode.dataBytesSize)
                System.arraycopy(data,index,bytesTemp,0,PressureNode.dataBytesSize)
                val node = PressureNode()
                node.build(bytesTemp)
                index+= PressureNode.dataBytesSize

                item.nodeList.add(node)
            }
            dataList.add(item)
        }

    }



}
