/*
 * Carries six-lead ECG samples as nested integer lists, plus a heart rate that defaults to 0.
 */
package com.king.bluetooth.r6.event

import java.util.ArrayList

/**
 * r6六导联测量数据返回
 */
class Ecg6LeadMeasureDataEvent(var totalEcgList: ArrayList<ArrayList<Int>>, var heartRate: Int = 0) {

    companion object {
        const val KEY_R6_ECG_6LEAD_MEASURE_DATA = "key_r6_ecg_6lead_measure_data"
    }
}
