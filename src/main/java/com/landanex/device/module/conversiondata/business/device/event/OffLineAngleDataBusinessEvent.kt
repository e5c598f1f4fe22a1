/*
 * Delivers a batch of stored AngleData readings for one mac, along with a success flag and
 * message. angles may be null. The val fixes the reference, but the list inside can still change.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.king.bluetooth.protocol.neck.bean.AngleData
import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/**
 * 离线数据
 */
class OffLineAngleDataBusinessEvent(
    val angles: ArrayList<AngleData>? = null,
    override var isSuccess: Boolean,
    override var message: String,
    override var mac: String,
) : BaseDeviceBusinessEvent() {
    companion object {
        const val KEY_OFFLINE_ANGLE_DATA = "offline_angle_data_business"
    }
}
