/*
 * Holds the bow head remind reply for one device, with switch, smart mode, time, angle and total
 * readings that default to false or 0 when left unset.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

/**
 * @Description: 查询低头提醒信息。
 */
class QueryBowHeadRemindInfoEvent(
    var switchState: Boolean = false,
    var isSmart: Boolean = false,
    var time: Int = 0,
    var angle: Int = 0,
    var total: Int = 0,
    override var isSuccess: Boolean,
    override var message: String,
    override var code: CmdUtils.FailCode? = null,
    override var mac: String
) : BaseDeviceEvent() {
    companion object {
        const val KEY_QUERY_BOW_HEAD_REMIND_INFO = "query_bow_head_remind_info"
    }
}
