/*
 * Success flag plus optional diff; defaults give failure with null diff.
 */
package com.landanex.device.massager.bean

data class CalcPostureDetectionDiffResult (
    val isSuccess: Boolean = false,
    val diffResult: CalcPostureDetectionDiffAngle? = null

)
