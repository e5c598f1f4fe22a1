/*
 * Immutable title-and-content string pair; both values are required and non-null.
 */
package com.landanex.device.massager.bean

data class  CalcPostureDetectionDiffAngle(val content: String, val title: String)
