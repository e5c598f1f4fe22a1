/*
 * Reports a six-lead ECG measurement state with an optional StringBuffer. When state is left unset
 * it defaults to MEASURE_END, not MEASURE_FAIL.
 */
package com.king.bluetooth.r6.event

/**
 * r6六导联测量状态
 */
class Ecg6LeadMeasureStateEvent(var state: Int = MEASURE_END, val sbEcg: StringBuffer? = null) {

    companion object {
        const val MEASURE_START = 0x01
        const val MEASURE_END = 0x02
        const val MEASURE_FAIL = 0x00
        const val KEY_R6_ECG_6LEAD_MEASURE_STATE = "key_r6_ecg_6lead_measure_state"
    }
}
