/*
 * Holds the boolean result of a device's offline usage data sync, kept separate from the inherited
 * isSuccess, message, code and mac fields.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

/**
 * 类功能说明：设备向App上报使用数据同步结果事件
 */
class ReportOffLineDataSyncResultEvent(
    var result: Boolean,
    override var isSuccess: Boolean,
    override var message: String,
    override var code: CmdUtils.FailCode? = null,
    override var mac: String
) : BaseDeviceEvent() {

    companion object{
        const val KEY_REPORT_OFFLINE_DATA_SYNC_RESULT = "report_offline_data_sync_result"
    }
}
