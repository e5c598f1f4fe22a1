/*
 * Holds one device tracking record in mutable fields whose defaults are empty strings or zero, so
 * unset fields never hold null except tz and tz_dst, which are declared nullable. It is
 * Java-serializable and can be duplicated with clone, which copies every field into a new
 * instance.
 */
package com.landanex.device.gather.bean

import java.io.Serializable

/**
 * 设备埋点数据
 */

data class DevicePointAction(
    var action_id: String = "",
    var change_type: String = "",
    var bluetooth_name: String = "",
    var device_id: String = "",              //设备ID
    var device_name: String = "",            //设备名称
    var device_type: String = "",            //设备类型
    var hot_compress_1: Int = 0,
    var infrared: Int = 0,
    var mode_type: String = "",              //模式来源
    var mode_category_id: String = "",
    var mode_id: String = "",
    var mode_name: String = "",
    var model_id: String = "",
    var trace_id: String = "",
    var pulse: Int = 0,                      //脉冲数
    var reason: Int = 0,                     //主体结束原因
    var remaining_duration: Int = 0,
    var vibrate: Int = 0,                    //震动
    var ts: Long = 0,
    var signal: String = "",                 //信号强度 rssi
    var connect_time: Long = 0,              //设备连接时长
    var volume: Int = 0,                     //音量
    var special_flag: String = "",
    var fwv: String = "",                     //固件版本号
    var hwv: String = "",                    //硬件版本号
    var sn: String = "",
    var mac: String = "",
    var electricity: Int = 0,                     //电量
    var device_run_status: Int = 0,              //是否正在运行中
    var voice_package: String = "",              //模式对应语音包
    var auxiliary_heating: Int = 0,             //辅助加热
    var connect_failed_errMsg: String = "",    //连接失败errmsg
    var connect_failed_errCode: String = "",    //连接失败errCode
    var ai_strength_min: Int = 0,
    var ai_strength_max: Int = 0,
    var protocolV: String = "",
    var mute: String = "",                    //静音
    var tz: String? = "",
    var tz_dst: String? = "",
) : Serializable, Cloneable {
    // The declared exception is never raised here, because the class implements Cloneable; the
    // annotation only makes Java callers handle it as a checked exception.
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): DevicePointAction {
        // Object.clone makes a field-by-field copy of the same runtime class, so the cast
        // succeeds. Because every field is a String or a primitive, editing the copy leaves the
        // original unchanged.
        return super.clone() as DevicePointAction
    }
}
