package com.king.bluetooth.protocol.neck.bean

/** What connect needs to know of a bound neck device; serviceFlag holds its capability bits. */
data class DeviceConfigData(
    val bleMac: String,
    val deviceType: String,
    val serviceFlag: String,
    val bleName: String
)
