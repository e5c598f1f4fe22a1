/*
 * Carries one offline-data frame, indexed by frameIndex, with its bytes. frameIndex defaults to 0
 * and data to null, so an event can be built without a payload.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

/**
 * 同步离线数据帧
 */
class SyncOfflineDataEvent(
    var frameIndex: Int = 0,
    var data: ByteArray? = null,
    override var isSuccess: Boolean,
    override var message: String,
    override var code: CmdUtils.FailCode? = null,
    override var mac: String
) : BaseDeviceEvent() {
    companion object {
        /**同步离线数据**/
        const val KEY_SYNC_OFFLINE_DATA = "sync_offline_data"
    }
}
