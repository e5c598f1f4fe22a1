/*
 * Classifies heartbeat data by a type byte from 1 to 17, each entry naming the status that the
 * heartbeat carries. getEnum turns the raw byte into an entry.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * 心跳数据类型枚举
 */
enum class HeartBeatType(val type: Byte,
                         val des: String) {
    /**
     * Type 0 is a listed code and also the fallback, so getEnum returns this same entry both for a
     * zero byte and for any byte it does not match.
     */
    UNKNOWN_CODE(0, "未知数据"),
    NORMAL_CODE(1, "通用心跳数据"),
    VOICE_CODE(2, "语音心跳数据"),
    WEARING_STATUS_CODE(3, "佩戴状态心跳数据"),
    PULSE_STATUS_CODE(4, "脉冲状态心跳数据"),
    VIBRATION_STATUS_CODE(5, "振动状态心跳数据"),
    AIRBAG_STATUS_CODE(6, "气囊状态心跳数据"),
    TEMPERATURE_STATUS_CODE(7, "温度状态心跳数据"),
    CLOD_COMPRESS_STATUS_CODE(8, "冷敷状态心跳数据"),
    ATMOSPHERE_STATUS_CODE(9, "氛围灯状态心跳数据"),
    INFRARED_STATUS_CODE(10, "红外偏正光状态心跳数据"),
    SMART_MASSAGE_SETTING_CODE(11, "智能按摩设置心跳数据"),
    SMART_MASSAGE_STATUS_CODE(12, "智能按摩状态状态心跳数据"),
    HEALTH_STATUS_CODE(13, "健康状态心跳数据"),
    MOVEMENT_STATUS_CODE(14, "体动状态心跳数据"),
    MUSIC_STATUS_CODE(15, "音乐状态心跳数据"),
    MEDIA_STATUS_CODE(16, "媒体状态心跳数据"),
    IMPEDANCE_DETECTION_VOICE_SWITCH_CODE(17, "阻抗检测语音提醒开关数据"),
    ;
    companion object{
        /**
         * Compares the byte with each entry in order: 17 returns
         * IMPEDANCE_DETECTION_VOICE_SWITCH_CODE, while 18 or any negative byte returns
         * UNKNOWN_CODE.
         */
        fun getEnum(code: Byte):HeartBeatType{
            for (value in values()){
                if (code == value.type){
                    return value
                }
            }
            return UNKNOWN_CODE
        }
    }
}
