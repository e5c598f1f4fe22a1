/*
 * Carries a cold-compress level for one device with the base result fields.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/**
 * level defaults to 0; leaving it out means isSuccess, message and mac must be passed by name.
 */
class ChangeColdCompressBusinessEvent(
    var level: Int = 0,
    override var isSuccess: Boolean,
    override var message: String,
    override var mac: String
) : BaseDeviceBusinessEvent() {

    companion object {
        const val KEY_CHANGE_COLD_COMPRESS = "change_cold_compress_business"
    }
}
