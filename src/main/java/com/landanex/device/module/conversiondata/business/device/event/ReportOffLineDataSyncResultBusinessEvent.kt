/*
 * Reports the outcome of the device's offline-data upload: result holds that outcome, and the
 * overridden fields carry the success flag, message and device mac.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/**
 * 通知设备后台上传离线数据结果
 */
class ReportOffLineDataSyncResultBusinessEvent(
    var result: Boolean,

    override var isSuccess: Boolean,
    override var message: String,
    override var mac: String
) : BaseDeviceBusinessEvent() {
    /**
     * The key is a compile-time string constant, so any code that matches on it must use this
     * exact value.
     */
    companion object {
        //业务协议监听
        const val KEY_REPORT_OFFLINE_DATA_SYNC_RESULT = "report_offline_data_sync_result_business"
    }
}
