package com.landanex.device.massager.bean

/**
 *  设备心跳 响应数据
 */
data class RspHeartBeatInfo2(
    val vibrationMode:Int,//震动模式
    val vibrationGears:Int,//震动档位
    val infrared:Int,//远红外
    val pauseStatus:Boolean,//暂停状态，false=否，true=是
    val uiMode:Int,//UI模式
    val auxiliaryHeating:Int,//辅助加热档位
    val phubberSwitch:Boolean,
    val phubberStatus:Boolean,
    val smartMassageSwitch:Boolean,//智能按摩开关
    val keyLockSwitch:Boolean,//锁定开关
    val coldCompressLevel:Int,//冷敷档位
    var bootTime:Int,//启动时间
    val painToleranceState:Boolean,//耐受标志
    val painToleranceCurrValue:Int,//当前耐受值
    val painToleranceMax:Int,//耐受上限值
    val painToleranceMin:Int//耐受下限值
)
