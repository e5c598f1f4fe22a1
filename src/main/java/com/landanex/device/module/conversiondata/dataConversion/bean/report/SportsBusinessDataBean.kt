/*
 * Holds one sports session's summary figures as mutable properties; every numeric field defaults
 * to zero, so callers set only the values they have.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.report

/**
 * A plain class rather than a data class, so equality is by reference and there is no copy();
 * deviceMac, deviceSn, deviceType (which may be null) and motionType have no defaults and must
 * always be passed.
 */
class SportsBusinessDataBean(
        var aerobic: Long = 0,
        var anaerobic: Long = 0,
        var averageHr: Int = 0,
        var avgPace: Int = 0,
        var avgSpeed: Long = 0,
        var avgStrideFreq: Long = 0,
        var avgStrideLen: Long = 0,
        var burning: Long = 0,
        var dataCount: Int = 0,
        var deviceMac: String,
        var deviceSn: String,
        var deviceType: String?,
        var extreme: Long = 0,
        var maxHr: Int = 0,
        var maxSpeed: Int = 0,
        var minHr: Int = 0,
        var minSpeed: Int = 0,
        var sportTime: Long = 0,
        var warmUp: Long = 0,
        var stepMotion: Long = 0,
        var distanceMotion: Long = 0,
        var consumeMotion: Float = 0F,
        var startTime: Long = 0,
        var motionType:Int,
        var durationMotion:Long = 0

)
