/*
 * Reports offline data sync progress: each event gives a frame index and that frame's bytes, along
 * with the base success, message and mac fields.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/**
 * 数据同步进度和数据结果
 */
class SyncOfflineDataBusinessEvent(
    var frameIndex: Int = 0,
    var data: ByteArray? = null,
    override var isSuccess: Boolean,
    override var message: String,
    override var mac: String
) : BaseDeviceBusinessEvent() {
    /**
     * frameIndex defaults to 0 and data to null, so leaving them out needs named arguments for the
     * later fields.
     */
    companion object {
        //业务协议监听
        const val KEY_SYNC_OFFLINE_DATA = "sync_offline_data_business"
    }
}
