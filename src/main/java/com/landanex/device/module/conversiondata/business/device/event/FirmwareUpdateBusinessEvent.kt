/*
 * Reports one stage of a firmware upgrade for the device with this mac. callbackType picks the
 * stage, and progress and max are only filled for the upgrading stage.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/**
 * 设备固件升级事件
 */
class FirmwareUpdateBusinessEvent(
    var callbackType: Int,//分为 start , fail, finish, upgrading
    var progress: Int,//使用于callbackType为upgrading进度
    var max: Int,//使用于callbackType为upgrading进度
    override var isSuccess: Boolean,
    override var message: String,
    override var mac: String
) : BaseDeviceBusinessEvent() {
    companion object {
        const val KEY_FIRMWARE_UPDATE = "device_firmware_update_business"
        /**
         * Fail is 0, not start, so a callbackType left at zero reads as a failure. Upgrading is 3.
         */
        const val CALLBACK_TYPE_UPGRADE_FAIL = 0
        const val CALLBACK_TYPE_UPGRADE_START = 1
        const val CALLBACK_TYPE_UPGRADE_FINISH = 2
        const val CALLBACK_TYPE_UPGRADING = 3
    }
}
