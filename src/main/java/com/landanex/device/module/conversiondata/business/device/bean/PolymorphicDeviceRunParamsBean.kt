/*
 * Holds one snapshot of a multi-mode device's live state: identity strings, battery, mode and gear
 * values per feature, hot and cold compress level lists, timers and run status. Most optional Int
 * fields default to null when unset, while voiceMode, volumeLevel and deviceRunStatus default to
 * -1 and ambientLightGear to 0, so readers must test each field's own default. As a data class,
 * equals, hashCode and copy cover every constructor property.
 */
package com.landanex.device.module.conversiondata.business.device.bean

import com.landanex.device.module.conversiondata.dataConversion.bean.pain.HotCompressLevelsItemBean

/**
 * description: 多态设备实时数据Bean
 */
data class PolymorphicDeviceRunParamsBean(
    var deviceType: String? = "",
    var deviceId: String = "",
    var deviceModel: String = "",                   //设备型号
    var deviceMac: String = "",                     //设备mac
    var deviceSn: String = "",                      //设备SN
    var electricity: Int = 0,                       //电量

    var pulseMode: Int? = null,                     //脉冲模式
    var pulseGear: Int? = null,                     //脉冲档位

    var vibrationMode: Int? = null,                 //振动模式
    var vibrationGear: Int? = null,                 //振动档位

    var voiceMode: Int = -1,                        //播放音乐模式，默认 -1
    var volumeLevel: Int = -1,                      //播放音乐音量，默认 -1

    var wearState: Int? = null,                     //穿戴状态

    var hotCompressLevels: List<HotCompressLevelsItemBean> = arrayListOf(), //热敷档位
    var coldCompressLevels: List<HotCompressLevelsItemBean> = arrayListOf(), //冷敷档位
    var ambientLightGear: Int? = 0,                //氛围灯档位

    var runTimeSecond: Int = 0,                     //运行时间，单位：秒
    var countdownWorkTimeMin: Int = 0,              //倒计时时长，单位：分钟

    var uiMode: Int = 0,                            //UI模式

    var airbagMode: Int? = null,                    //气囊模式
    var airbagGear: Int? = null,                    //气囊档位

    var deviceRunStatus: Int = -1                   //工作状态
) {
    /**
     * Replaces the generated toString, so a property added to the constructor will not appear in
     * the output until it is added here by hand.
     */
    override fun toString(): String {
        // The string fields except deviceType are single-quoted; a null deviceType prints as bare
        // null. The two lists render through HotCompressLevelsItemBean's own toString.
        return "PolymorphicDeviceRunParamsBean(deviceType=$deviceType, deviceId='$deviceId', " +
                "deviceModel='$deviceModel', deviceMac='$deviceMac', deviceSn='$deviceSn', " +
                "electricity=$electricity, pulseMode=$pulseMode, pulseGear=$pulseGear, " +
                "vibrationMode=$vibrationMode, vibrationGear=$vibrationGear, voiceMode=$voiceMode, " +
                "volumeLevel=$volumeLevel, wearState=$wearState, hotCompressLevels=$hotCompressLevels, " +
                "coldCompressLevels=$coldCompressLevels, ambientLightGear=$ambientLightGear, " +
                "runTimeSecond=$runTimeSecond, countdownWorkTimeMin=$countdownWorkTimeMin, uiMode=$uiMode, " +
                "airbagMode=$airbagMode, airbagGear=$airbagGear, deviceRunStatus=$deviceRunStatus)"
    }
}
