package com.landanex.exdevice.protocol.weice

import weicedata.HistoryRecord
import weicedata.RealTimeMeasure

interface WeiCeProtocolListener {
    /** 测量过程中的实时状态 (type 0x44 = 结果已出) */
    fun onRealTimeMeasure(b: RealTimeMeasure?)

    /** 设备上报的一条血糖记录 */
    fun onRecvHistoryRecord(record: HistoryRecord?)

    /** 连接已关闭 */
    fun onBleClose()
}
