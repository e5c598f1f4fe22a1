/*
 * Wraps a BpMeasureBean as blood pressure calibration data, paired with a string key constant.
 */
package com.king.bluetooth.r6.event

import com.king.bluetooth.r6.bean.BpMeasureBean

/**
 * 血压校准数据
 */
class BpCalibrationDataEvent(val db: BpMeasureBean) {

    companion object {
        const val KEY_R6_BP_CALIBRATION_DATA = "key_r6_bp_calibration_data"
    }
}
