/*
 * Carries the start-use settings sent to or reported by the neck device: work minutes, mode, gear
 * and temperature, plus an optional audio and vibration list.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.king.bluetooth.protocol.neck.bean.VoiceVibrateInfo
import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/**
 * 开始使用颈椎仪通知以及控制
 */
class StartUseBusinessEvent(
    //工作时长
    var workMinute: Int,
    //工作模式
    var mode: Int,
    //挡位
    var gears: Int,
    //温度
    var temperature: Int,
    //播放的音频及震动列表
    var info: VoiceVibrateInfo? = null,
    override var isSuccess: Boolean,
    override var message: String,
    override var mac: String

) : BaseDeviceBusinessEvent() {
    /**
     * info defaults to null but sits before required parameters, so a call that leaves it out must
     * pass isSuccess, message and mac by name.
     */
    companion object {
        //业务协议监听
        const val KEY_START_USE = "device_start_use_business"
    }
}
