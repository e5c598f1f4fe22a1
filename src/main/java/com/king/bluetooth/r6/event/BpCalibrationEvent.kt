/*
 * A field-less blood pressure calibration marker, identified only by its string key constant.
 */
package com.king.bluetooth.r6.event

/**
 * 血压校准
 */
class BpCalibrationEvent {

    companion object {
        const val KEY_R6_BP_CALIBRATION = "key_r6_bp_calibration"
    }
}
