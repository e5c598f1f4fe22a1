package com.landanex.device.module.conversiondata.business.device.util

import com.landanex.common.enums.DeviceJumpPageType
import com.landanex.device.module.conversiondata.business.device.business.base.BaseDeviceControl
import com.landanex.device.module.conversiondata.business.device.business.pain.neck.CommonPainNeckDeviceControl
import com.landanex.device.module.conversiondata.business.device.business.pain.neck.G5OneGeneraNeckPainDeviceControl
import com.landanex.device.module.conversiondata.business.device.business.pain.shoulder.X7OneGeneraShoulderPainDeviceControl
import com.landanex.device.module.conversiondata.business.device.business.sleep.DebugSleepDeviceControl
import com.landanex.device.module.conversiondata.business.device.business.sleep.blindfold.CommonSleepBlindfoldDeviceControl
import com.landanex.device.module.conversiondata.business.device.business.sleep.eye.W5EyeSleepDeviceControl
import com.landanex.device.module.conversiondata.business.device.business.sleep.pillow.CommonSleepPillowDeviceControl
import com.landanex.device.module.conversiondata.business.device.business.wear.watch.S7WearDeviceControl

/**
 * Maps a product's page code (DeviceJumpPageType) to the control class of its control page.
 */
object DeviceSPUMappingUtil {

    /**
     * A page code without a control of its own gets BaseDeviceControl.
     */
    fun getDeviceControlClassNameByJumpPage(jumpPage: Int): String {
        val clazz = when (jumpPage) {
            DeviceJumpPageType.JUMP_PAGE_TYPE_29.key -> S7WearDeviceControl::class.java
            DeviceJumpPageType.JUMP_PAGE_TYPE_32.key -> G5OneGeneraNeckPainDeviceControl::class.java
            DeviceJumpPageType.JUMP_PAGE_TYPE_33.key,
            DeviceJumpPageType.JUMP_PAGE_TYPE_35.key -> CommonPainNeckDeviceControl::class.java
            DeviceJumpPageType.JUMP_PAGE_TYPE_34.key -> W5EyeSleepDeviceControl::class.java
            DeviceJumpPageType.JUMP_PAGE_TYPE_36.key -> CommonSleepPillowDeviceControl::class.java
            DeviceJumpPageType.JUMP_PAGE_TYPE_37.key -> X7OneGeneraShoulderPainDeviceControl::class.java
            DeviceJumpPageType.JUMP_PAGE_TYPE_38.key -> CommonSleepBlindfoldDeviceControl::class.java
            DeviceJumpPageType.JUMP_PAGE_TYPE_SLEEP_DEBUG.key -> DebugSleepDeviceControl::class.java
            else -> BaseDeviceControl::class.java
        }
        return clazz.name
    }
}
