/*
 * Holds the activity amount reply for one device; every reading field defaults to false or 0, so a
 * failed reply can be built from isSuccess, message and mac alone.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

/**
 * @Description: 查询活动量信息。
 */
class QueryActivityAmountInfoEvent(
    var switchState: Boolean = false,
    var time: Int = 0,
    var activityValue: Int = 0,
    var total: Int = 0,
    override var isSuccess: Boolean,
    override var message: String,
    override var code: CmdUtils.FailCode? = null,
    override var mac: String
) : BaseDeviceEvent() {
    companion object {
        const val KEY_QUERY_ACTIVITY_AMOUNT_INFO = "query_activity_amount_info"
    }
}
