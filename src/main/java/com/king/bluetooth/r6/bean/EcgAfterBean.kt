/*
 * Pairs a list of ECG integer values with one heart rate value.
 */
package com.king.bluetooth.r6.bean

class EcgAfterBean (val ecgList: ArrayList<Int>, val heartRate: Int)
