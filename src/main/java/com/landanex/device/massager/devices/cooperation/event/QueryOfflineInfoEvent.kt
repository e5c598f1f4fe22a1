/*
 * Holds the offline info reply for one device: flag, format code, amount, frame count and crc16,
 * each an Int that defaults to 0 unless the caller supplies it.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

/**
 * @Description: 查询离线信息。
 */
class QueryOfflineInfoEvent(
    var flag: Int = 0,
    var formatCode: Int = 0,
    var amount: Int = 0,
    var frameCount: Int = 0,
    var crc16: Int = 0,
    override var isSuccess: Boolean,
    override var message: String,
    override var code: CmdUtils.FailCode? = null,
    override var mac: String
) : BaseDeviceEvent() {
    companion object {
        const val KEY_QUERY_OFFLINE_INFO = "query_offline_info"
    }
}
