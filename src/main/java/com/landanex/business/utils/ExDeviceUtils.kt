/*
 * Checks a Bluetooth name against each ExDeviceEnum entry's bleName by exact match and returns
 * false when none match.
 */
package com.landanex.business.utils

import com.landanex.business.enums.ExDeviceEnum

object ExDeviceUtils {
    /**
     * 判断蓝牙名是否属于 ExDeviceEnum 中的设备
     */
    fun isExDevice(bleName: String): Boolean {
        ExDeviceEnum.values().forEach {
            if (it.bleName == bleName) {
                return true
            }
        }
        return false
    }
}
