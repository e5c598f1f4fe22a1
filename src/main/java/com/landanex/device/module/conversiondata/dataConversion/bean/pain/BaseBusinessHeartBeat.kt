package com.landanex.device.module.conversiondata.dataConversion.bean.pain

import java.io.Serializable

/**
 * Nullable fields stay null until set, so null means the value was never filled in, not zero.
 * deviceRunStatus and voiceMode start at -1 instead of 0.
 */
data class BaseBusinessHeartBeat(
    var deviceRunStatus: Int = -1, //运行状态
    var runTimeSecond: Int = 0,// 已消耗的时间
    var countdownWorkTimeMin: Int = 0,
    /**
     * 总时长，单位分钟
     * 该参数只部分设备返回
     */
    var totalRunMin: Int? = null,
    var electricity: Int = 0,//电量
    var pauseStatus: Int? = null, //暂停状态
    var buttonEnable: Int? = null, //按键是否禁用
    var uiMode: Int = 0, //ui主题模式
    var shutDownVoiceMode: Int = 0, //是否静音
    var voiceMode: Int = -1, //提示音调
    var volumeLevel: Int = 0, //音量等级
    var vibrateFeedbackLevel: Int? = null, //振动反馈强度
    var vibrateFeedbackState: Int? = null, //振动反馈开关
    //颤仪
    var wearState: Int? = null, //穿戴状态
    var gelState: Int? = null, // 点脚状态
    //非颤电極
    var pulseMode: Int? = null,//脉冲模式
    var pulseLevel: Int? = null,//频率等级
    var vibrateLevel: Int? = null, //震动等级
    var vibrateMode: Int? = null, //震动模式
    var airbagMode: Int? = null,//气囊模式
    var airbagLevel: Int? = null,//气囊大小模式
    var hotCompressLevels: MutableList<HotCompressLevelsItemBean> = mutableListOf(),
    var coldCompressLevels: MutableList<HotCompressLevelsItemBean> = mutableListOf(),
    var lampLevel: Int? = null, //量子置灯红外灯光等级
    var polarizedLightLevel: Int? = null, //偏振光灯光等级
    var smartCheirapsisState: Int? = null, //智能颈部按摩的电源状态
    var bowHeadTipsSwitch: Int? = null, //开启/关闭"俯首提示"开关
    //颈椎仪
    var bowHeadState: Int? = null, //头部俯仰角度
    var heartRate: Int? = null, //心率
    var breatheRate: Int? = null, //呼吸率
    var sleepState: Int? = null, //清醒/睡眠/深睡等睡眠状态
    var moveEventState: Int? = null, //呼吸事件/身体移事件
    var sleepPosture: Int? = null, //睡眠姿势
    // 优眠枕
    var localMusicIndex: Int? = null, // 本地音乐播放索引(用于选择本地音乐)
    var musicPlayMode: Int? = null, // 播放模式:1-随机播放,2-顺序播放
    var musicPlayLastMin: Int? = null, // 模式时该模式持续，0为永久
    var btConnectStatus: Int? = null, // 0:断开，1：连接
    var streamMediaStatus: Int? = null, // 多媒体电流刺激状态 0:无 1:播放 2:暂停
    var localMediaStatus: Int? = null, // 本机多媒体状态 0:无 1:本地音频 2:APP音乐（第三方音源）
    val musicLimitStatus: Boolean? = null, //限制状态 false，正常 ，true 限制
    var mediaVolume: Int? = null, // 多媒体音量 0-40 不需要转换
    var impedanceDetectionVoiceSwitch: Int? = null, // 提示音开关 0 关 1 开
) :Serializable,Cloneable{
    // Object.clone copies fields shallowly, so the copy shares the hotCompressLevels and
    // coldCompressLevels list instances with the original, and changing either list shows in both.
    // Implementing Cloneable keeps super.clone from throwing CloneNotSupportedException.
    public override fun clone(): BaseBusinessHeartBeat {
        return super.clone() as BaseBusinessHeartBeat
    }
}
