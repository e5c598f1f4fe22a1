package com.landanex.exdevice.protocol.aoji

import aojidata.AoJiMeasureResult

interface AoJiProtocolListener {
    /** 设备上报的一条测量结果 (实时测量或读取的历史记录) */
    fun onMeasureResult(result: AoJiMeasureResult?)
}
