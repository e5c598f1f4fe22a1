/*
 * Decodes a batch of sport records packed back to back after a one-byte record count. build moves
 * a single cursor, pos, through each record's 2-byte length, 21-byte summary and summary.count
 * 19-byte nodes. It assembles each ActionDataBean itself rather than calling ActionDataBean.build.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog
import java.util.ArrayList

/**
 *@Description: 运动数据同步
 */
data class ActionRecordDataBean(
    /**
     * 记录条数
     */
    var count: Int = 0,
    /**
     * 各条记录的结构体
     */
    var dataList: ArrayList<ActionDataBean> = ArrayList()
) {

    fun build(data: ByteArray?) {
        if (data == null || data.isEmpty()) {
            return
        }
        DataConversionLog.i("ActionRecordDataBean data-->".plus(HexUtils.formatHexString(data)))
        // The count is read as unsigned, so it allows up to 255 records.
        count = data[0].toUByte().toInt()
        var pos = 1
        for (j in 0 until count) {
            var actionData = ActionDataBean()
            var dataLength = ByteArray(2)
            // This checks that both the length prefix and the whole summary fit before reading
            // either. The return ends parsing of all remaining records, so dataList can hold fewer
            // entries than count.
            if (pos + dataLength.size + 21 > data.size) {
                return
            }
            System.arraycopy(data, pos, dataLength, 0, dataLength.size)
            actionData.length = HexUtils.byteToShortLittle(dataLength).toUShort()
            pos += 2

            var summary = ByteArray(21)
            System.arraycopy(data, pos, summary, 0, summary.size)
            actionData.summary.build(summary)
            pos += summary.size

            var countI = actionData.summary.count.toInt()
            for (i in 0 until countI) {
                val dataNode = ByteArray(19)
                // A truncated node also returns, and the partly built record is dropped because
                // dataList.add is never reached. For example, count 1 with a summary count of 2
                // needs 1 + 2 + 21 + 2 * 19 = 62 bytes.
                if (pos + dataNode.size > data.size) {
                    return
                }
                System.arraycopy(data, pos, dataNode, 0, dataNode.size)
                val node = ActionNode()
                node.build(dataNode)
                pos += dataNode.size
                actionData.nodeList.add(node)
            }
            dataList.add(actionData)
        }
    }
}
