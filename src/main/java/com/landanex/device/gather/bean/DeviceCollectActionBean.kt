package com.landanex.device.gather.bean

import java.io.Serializable

/**
 * Every field is a String, Int or Long, so Java serialization needs nothing more. Int fields
 * default to 2147483646 (Int.MAX_VALUE - 1), not 0, so a zero that was actually set differs from
 * an untouched default.
 */
data class DeviceCollectActionBean(
    var action_id: String = "",//操作id 区分操作来源
    var change_type: String = "",//变更类型
    var bluetooth_name: String = "",//蓝牙广播名称
    var device_id: String = "",//设备编号
    var device_name: String = "",//设备名称
    var device_type: String = "",//设备型号
    var hot_compress_1: Int = 2147483646,//热气压1
    var infrared: Int = 2147483646,//远红外
    var pulse_mode_category_id: String = "",//脉冲模式类别标识id
    var pulseMode: String = "",//脉冲模式 实际operCode
    var pulseModeName: String = "",//脉冲模式名称
    var pulseModeSpecialFlag: String = "",//脉冲模式特殊标识
    var vibrate_mode_category_id: String = "",//震动模式类别标识id
    var vibrateMode: String = "",//震动模式运行id 实际operCode
    var vibrateModeName: String = "",//震动模式名称
    var vibrateModeSpecialFlag: String = "",//震动模式特殊标识
    var model_id: String = "",//模式id
    var trace_id: String = "",//traceId，同一次操作所有状态变更保持一致
    var pulse: Int = 2147483646,//脉冲
    var reason: Int = 2147483646,//执行失败返回状态
    var remaining_duration: Int = 2147483646,//剩余时间
    var vibrate: Int = 2147483646,//震动
    var ts: Long =0L,//变更时间
    var signal: String = "",//信号强度
    var connect_time: Long =0L,//连接时间
    var volume: Int = 2147483646,//音量
    var fwv: String = "",//固件版本以及通道
    var hwv: String = "",//硬件版本以及蓝牙芯片型号
    var sn: String = "",// 设备sn
    var mac: String = "",//设备mac
    var electricity: Int = 2147483646,//电量
    var device_run_status: Int = 2147483646,//工作状态
    var voice_package: String = "",//当前语音包
    var auxiliary_heating: Int = 2147483646,//辅助加热
    var connect_failed_errMsg: String = "",//接收上报连接失败错误信息
    var connect_failed_errCode: String = "",//接收上报连接失败错误码
    var ai_strength_min: Int = 2147483646,//ai强弱档 min
    var ai_strength_max: Int = 2147483646,//ai强弱档 max
    var protocolV: String = "",//协议版本
    var mute:String = "",//静音
    var tz:String = "",//时区
    var tz_dst:String = ""//夏时制
) : Serializable, Cloneable {
    // Object.clone makes a shallow copy, and works only because the class implements Cloneable.
    // Since every field is immutable or primitive, changing the copy's fields never affects the
    // original.
    public override fun clone(): DeviceCollectActionBean {
        return super.clone() as DeviceCollectActionBean
    }
}
