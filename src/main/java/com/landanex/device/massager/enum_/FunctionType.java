/*
 * Function types, each pairing a string key with a Chinese label. getKey returns the key and
 * getValue the label. The thirty-nine keys are all distinct, case-sensitive strings, but labels
 * repeat: FUNCTION_TYPE_POWER and FUNCTION_TYPE_STAR_MODE_POWER both carry "力度", so a label cannot
 * identify a constant. Keys also differ from constant names, for example FUNCTION_TYPE_WORKHOURS
 * maps to "timer" and FUNCTION_TYPE_ADDMODE to "modes", so matching by string has to compare
 * against getKey(), never name().
 */
package com.landanex.device.massager.enum_;

import org.jetbrains.annotations.NotNull;

public enum FunctionType {
    //力度
    FUNCTION_TYPE_POWER("power","力度"),
    // 振动
    FUNCTION_TYPE_VIBRATION("vibrate","振动"),
    //脉冲
    FUNCTION_TYPE_PULSE("pulse","脉冲"),
    // 热敷
    FUNCTION_TYPE_HOTCOMPRESS("hotCompress","热敷"),
    // 冷敷
    FUNCTION_TYPE_COLDCOMPRESS("coldCompress","冷敷"),
    // 热灸
    FUNCTION_TYPE_REDRAY("redRay","热灸"),
    // 辅热
    FUNCTION_TYPE_AUXILIARYHEATING("auxiliaryHeating","辅热"),
    //工作定时
    FUNCTION_TYPE_WORKHOURS("timer","定时"),
    //脉冲模式
    FUNCTION_TYPE_ADDMODE("modes","脉冲模式"),
    //振动模式
    FUNCTION_TYPE_VIBRATE_MODES("vibrateModes","振动模式"),
    //低头提醒设置
    FUNCTION_TYPE_BOWHEADREMIND("bowHeadRemind","低头提醒"),
    //智能按摩
    FUNCTION_TYPE_SMART_MASSAGE("smartMassage","智能按摩"),
    // 低头提醒时间
    FUNCTION_TYPE_BOWHEADREMIND_TIME("bowHeadRemindTime","低头提醒时间"),
    //角度检测配置信息
    FUNCTION_TYPE_ANGLE_CONFIG("angleConfig","角度检测配置信息"),
    //角度检测配置信息—基准角度采集偏差值
    FUNCTION_ANGLE_CONFIG_WITH_STANDARD_ANGLE_OFFSET("standardAngleOffset","基准角度采集偏差值"),
    //角度检测配置信息—自然角度采集偏差值
    FUNCTION_ANGLE_CONFIG_WITH_NATURE_ANGLE_OFFSET("natureAngleOffset","自然角度采集偏差值"),
    //自然角度采集范围最大值
    FUNCTION_ANGLE_CONFIG_WITH_NATURE_ANGLE_COLLECT_MAX("natureAngleCollectMax","自然角度采集范围最大值"),
    //自然角度采集范围最小值
    FUNCTION_ANGLE_CONFIG_WITH_NATURE_ANGLE_COLLECT_MIN("natureAngleCollectMin","自然角度采集范围最小值"),
    //标准角度采集范围最大值
    FUNCTION_ANGLE_CONFIG_WITH_STANDARD_ANGLE_COLLECT_MAX("standardAngleCollectMax","基准角度采集范围最大值"),
    //标准角度采集范围最小值
    FUNCTION_ANGLE_CONFIG_WITH_STANDARD_ANGLE_COLLECT_MIN("standardAngleCollectMin","基准角度采集范围最小值"),
    //角度采样频率
    FUNCTION_ANGLE_CONFIG_WITH_ANGLE_COLLECT_FREQUENCY("angleCollectFrequency","角度采样频率"),
    //锁定设备按键
    FUNCTION_TYPE_DEVICE_KEY_LOCK("deviceKeyLock","锁定设备按键"),
    //转速
    FUNCTION_TYPE_SPEED("speed","转速"),
    //转速标题
    FUNCTION_TYPE_SPEED_TITLE("speedTitle","转速标题"),
    // 选择按摩头
    FUNCTION_TYPE_CHOOSE_MASSAGE_HEAD("chooseMassageHead","选择按摩头"),
    // 选择转速
    FUNCTION_TYPE_CHOOSE_SPEED("chooseSpeed","选择转速"),
    // 明星主图
    FUNCTION_TYPE_STAR_MAIN_GRAPH("starModeMainGraph","明星主图"),
    // 明星模式 力度
    FUNCTION_TYPE_STAR_MODE_POWER("starMode_power","力度"),
    // 语音包
    FUNCTION_TYPE_VOICE_PACKET("voicePacket", "语音包"),
    // 明星模式振动力度
    FUNCTION_TYPE_STAR_MODE_VIBRATE("starModeVibrate", "明星模式振动力度"),
    // 疼痛耐受度修改
    FUNCTION_TYPE_PAIN_TOLERANCE("painTolerance", "疼痛耐受调节"),
    // 疼痛耐受值恢复设备推荐
    FUNCTION_TYPE_PAIN_TOLERANCE_RESTORE_DEFAULT("painToleranceRestoreDefault","疼痛耐受值恢复设备推荐"),
    // 移动遥控标识
    FUNCTION_TYPE_REMOTE_CONTROL("remoteControl", "移动遥控"),
    // 红光开关
    FUNCTION_TYPE_AMBIENT_LIGHT_SWITCH("ambientLightControl", "红光开关"),
    // 关机语音
    FUNCTION_TYPE_SHUT_DOWN_VOICE("shutDownVoiceControl", "关机语音"),
    // 语音播放音量大小
    FUNCTION_TYPE_VOICE_CONTROL("volumeControl", "音量控制"),
    // 语音播放静音模式指令开关
    FUNCTION_TYPE_MUTE_TIP("muteTip", "静音提示"),
    // 倒计时控制
    FUNCTION_TYPE_COUNTDOWN_CONTROL("countDownControl", "倒计时控制"),

    // 热敷通道1
    FUNCTION_TYPE_HOT_COMPRESS_1("hotCompress1","热敷通道1"),
    /**
     * The lone semicolon closes the constant list, so a new constant can be added above it with a
     * trailing comma without touching other lines.
     */
    ;

    /** 功能类型 */
    @NotNull
    private final String type;
    /** 功能类型文案描述 */
    @NotNull
    private final String desc;

    /**
     * Stores key and label once; both are final, so each constant's strings stay fixed for the
     * life of the process.
     */
    FunctionType(String type,String desc
    ) {
        this.type = type;
        this.desc =desc;
    }
    /**
     * Returns the exact key, for example "starMode_power" with its underscore, or "hotCompress1",
     * which is a separate key from "hotCompress".
     */
    @NotNull
    public final String getKey() {
        return type;
    }
    /**
     * Returns the display label, which is not unique across constants and so suits display only,
     * not lookup.
     */
    @NotNull
    public final String getValue() {
        return desc;
    }
}
