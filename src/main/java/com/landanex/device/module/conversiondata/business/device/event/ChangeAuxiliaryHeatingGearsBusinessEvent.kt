/*
 * Carries the auxiliary heating gear level reported for one device, together with the success
 * flag, message and mac overridden from the base event.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/**
 * 辅助制热 挡位
 * */
class ChangeAuxiliaryHeatingGearsBusinessEvent(
    var level: Int,
    override var isSuccess: Boolean,
    override var message: String,
    override var mac: String
) : BaseDeviceBusinessEvent() {
    companion object {
        const val KEY_AUXILIARY_HEATING_GEARS = "device_auxiliary_heating_gears_business"
    }

}
