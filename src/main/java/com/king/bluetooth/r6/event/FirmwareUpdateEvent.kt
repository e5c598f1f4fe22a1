/*
 * Carries a nullable byte array for firmware update, keyed by KEY_R6_FIRMWARE_UPDATE.
 */
package com.king.bluetooth.r6.event

/**
 * 固件升级
 */
class FirmwareUpdateEvent(var data:ByteArray?) {

    companion object {
        const val KEY_R6_FIRMWARE_UPDATE = "key_r6_firmware_update"
    }
}
