/*
 * Mutable holder for an offline-info query result, with numeric fields starting at zero, a success
 * flag and an optional message.
 */
package com.landanex.device.massager.bean

data class QueryOfflineInfoBean(
    var flag:Int = 0,           //offlineFlag
    var formatCode:Int = 0,     //datSource
    var amount:Int = 0,         //totalPack
    var frameCount:Int = 0,     //firstPackOffsetNum
    var crc16:Int = 0,          //crc16Result
    var isSuccess:Boolean = false,
    var msg: String? = null
)
