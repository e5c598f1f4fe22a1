/*
 * One sleep segment: a sleep mode with the start and stop times it covers.
 */
package com.king.bluetooth.r6.bean

data class Sleepdata(
    val sleepMode: Int,
    val startTime: TimeInfo,
    val stopTime: TimeInfo
)
