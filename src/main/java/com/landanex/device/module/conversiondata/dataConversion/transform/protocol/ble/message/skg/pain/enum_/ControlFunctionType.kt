/*
 * Maps the one-byte function codes of control commands to named entries, each with a code and a
 * Chinese description in des. The companion getEnum turns a raw byte into an entry. Any byte not
 * in the table resolves to FUNCTION_UNSUPPORTED rather than failing.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * 下发控制功能类型枚举
 */
enum class ControlFunctionType(var code: Byte, var des: String) {

    /**
     * Fallback entry that getEnum returns for unmatched bytes. Its own code is -17, so a byte
     * equal to -17 also resolves here.
     */
    FUNCTION_UNSUPPORTED(-17, "功能不支持"),

    FUNCTION_CHANGE_POWER_SWITCH(0x01, "切换开关机状态"),

    FUNCTION_HEART_BEAT(0x02, "心跳包"),

    FUNCTION_START_USE(0x03, "一键开始"),

    FUNCTION_CHANGE_PULSE_MODE(0x04, "切换脉冲按摩模式"),

    FUNCTION_CHANGE_PULSE_GEARS(0x05, "切换脉冲按摩力度档位"),

    FUNCTION_CHANGE_TEMPERATURE_GEARS(0x06, "切换热敷档位"),

    FUNCTION_CHANGE_VOICE(0x07, "切换语音状态"),

    FUNCTION_CHANGE_VIBRATION_FEEDBACK(0x08, "切换振动反馈"),

    FUNCTION_CHANGE_VIBRATION_MODE(0x09, "切换振动按摩模式"),

    FUNCTION_CHANGE_VIBRATION_GEARS(0x0a, "切换振动按摩力度档位"),

    FUNCTION_CHANGE_STEAM_MODE(0x0b, "切换蒸汽按摩模式"),

    FUNCTION_CHANGE_WORK_TIME(0x0c, "设置工作时长"),

    FUNCTION_CHANGE_AMBIENT_LIGHT_GEARS(0x0d, "设置氛围灯强度"),

    FUNCTION_CHANGE_MASSAGE_STATUS(0x0e, "设置按摩状态"),

    FUNCTION_CHANGE_TONE_COLOUR(0x0f, "设置音色"),

    FUNCTION_CHANGE_COLD_COMPRESS_GEARS(0x10, "切换冷敷档位"),

    FUNCTION_CHANGE_KEY_LOCK_STATUS(0x11, "设置按键锁"),

    FUNCTION_SENSOR_COLLECT_CONTROL(0x12, "角度测量控制"),

    FUNCTION_CHANGE_BOW_HEAD_REMIND_STATUS(0x14, "低头提醒控制"),

    FUNCTION_CHANGE_FUNCTION_RUN_TIME(0x1a, "设置功能运行时间"),

    FUNCTION_CHANGE_AIR_BAG_MODE(0x1b, "切换气囊按摩模式"),

    FUNCTION_CHANGE_AIR_BAG_GEARS(0x1c, "切换气囊按摩档位"),

    FUNCTION_CHANGE_MUSIC_INDEX(0x1d, "音乐模式切换"),

    FUNCTION_CHANGE_CONTROL_MUSIC_STATE(0x1e, "音乐播放模式"),

    FUNCTION_SET_ALARM_CLOCK(0x1f, "闹钟设置指令"),

    FUNCTION_GET_ALARM_CLOCK_INFO(0x20, "读取闹钟信息指令"),

    FUNCTION_CHANGE_INFRARED_POLARIZED_LIGHT_GEARS(0x23, "设置氛围灯强度"),

    FUNCTION_CHANGE_SHUT_DOWN_VOICE(0x24, "设置关机语音"),

    FUNCTION_MUSIC_PLAY_LIMIT_STATE(0x26, "音乐播放限制"),

    FUNCTION_CHANGE_IMPEDANCE_DETECTION_VOICE_SWITCH(0x27, "设置阻抗检测语音提醒开关"),

    FUNCTION_GET_BLUETOOTH_NAME(0x28, "获取设备蓝牙名称"),

    ;
    companion object{
        /**
         * Scans the entries in declaration order and returns the one whose code equals the byte;
         * the codes are distinct, so at most one can match. Bytes skipped in the table, such as
         * 0x13, 0x15 to 0x19, 0x21, 0x22 or 0x25, fall through to FUNCTION_UNSUPPORTED, while 0x1a
         * returns FUNCTION_CHANGE_FUNCTION_RUN_TIME.
         */
        fun getEnum(code: Byte): ControlFunctionType {
            for (value in values()){
                if (code == value.code){
                    return value
                }
            }
            return FUNCTION_UNSUPPORTED
        }
    }



}
