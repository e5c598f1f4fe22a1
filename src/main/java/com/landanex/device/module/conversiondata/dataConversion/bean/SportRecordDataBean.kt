/*
 * Parses a batch of sport records: the first byte gives the count, and each record is read at a
 * running index in the same layout SportDataBean uses, a 2-byte length, a 46-byte summary, then
 * 3-byte nodes.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

data class SportRecordDataBean(
    var count: Int = 0,
    var dataList: ArrayList<SportDataBean> = arrayListOf()
) {

    fun build(data: ByteArray?) {
        if (data != null) {
            DataConversionLog.i("SportRecordDataBean data-->" + HexUtils.formatHexString(data))

            //数量
            count = data[0].toInt() and 0xff
            //每组数据
            var index = 1
            for (i in 0 until count) {
                // Stops once fewer than 48 bytes remain for a record's length and summary.
                if (index + 48 > data.size) {
                    break
                }
                val item = SportDataBean()
                var a = ByteArray(2)
                System.arraycopy(data, index, a, 0, 2)
                item.length = HexUtils.byteToShortLittle(a).toUShort()
                index += 2

                a = ByteArray(46)
                System.arraycopy(data, index, a, 0, 46)
                item.summary.build(a)
                index += 46

                // Unlike SportDataBean.build, nodes are not capped by the bytes left; if
                // summary.count runs past the array, arraycopy throws, the message is logged and
                // the record is not added. Each record spans 48 + 3 × count bytes, e.g. 54 for a
                // count of 2.
                try {
                    for (i in 0 until item.summary.count.toInt()) {
                        a = ByteArray(3)
                        System.arraycopy(data, index, a, 0, 3)
                        val node = SportNode()
                        node.build(a)
                        index += 3
                        item.nodeList.add(node)
                    }
                    dataList.add(item)
                } catch (e: Exception) {
                    DataConversionLog.e(e.message)
                }
            }
        }
    }
}
