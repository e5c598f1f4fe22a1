/*
 * Holds angle detection settings as mutable Ints defaulting to 0: standing and head calibration
 * tolerances, head and torso collection bounds, and collection frequency.
 */
package com.landanex.device.massager.bean

data class AngleDetectionConfigBean(
    //标准站立角度校验误差
    var standardAngleOffset: Int = 0,
    //自然头部角度校验误差
    var natureAngleOffset: Int = 0,
    //头部角度采集上限
    var natureAngleCollectMax: Int = 0,
    //头部角度采集下限
    var natureAngleCollectMin: Int = 0,
    //躯干角度采集上限
    var standardAngleCollectMax: Int = 0,
    //躯干角度采集下限
    var standardAngleCollectMin: Int = 0,
    //角度采集频率
    var angleCollectFrequency: Int = 0,
)
