package com.king.bluetooth.protocol.neck.message.bean

/**
 * Device status decoded from a heartbeat reply. Boolean fields hold the device's 0/1 flags, where
 * 1 means true. For example, a suspendedState of true means massage is paused.
 */
data class HeartbeatRespInfo2(
    /**
     * 震动模式  0-模式1（滚动） 1-模式2（滚动+敲打）2-模式3（敲打） 3-模式4（捏捶） 4-模式5（轻敲） 5-模式6（往复）
     */
    val vibrationMode:Int,
    val vibrationGears:Int,
    val ledBrightness:Int,
    /**
     * 暂停状态 0-正常按摩  1-暂停按摩
     */
    val suspendedState:Boolean,
    /**
     * 当前客户端界面  1-项目按摩 2-休闲放松 3-系统设置 4-灯光 5-气泡按摩
     */
    val uiInterface:Int,

    /**
     * 辅助加热 1-开始加热 0-辅助加热无反馈 2-辅助加热失败
     */
    val auxiliaryHeating:Int,
    /**
     * 低头提醒开关  0-关闭  1-打开
     */
    val bowHeadRemindSwitch:Boolean,
    /**
     * 低头提醒状态
     */
    val bowHeadRemindState:Boolean,
    /**
     * 智能按摩开关 0-关闭 1-打开
     */
    val smartMassageSwitch:Boolean,
    /**
     * 按键锁开关
     */
    val keyLockSwitch:Boolean,
    val coldCompressLevel:Int,
    val bootTime:Int,
    val painToleranceState:Boolean,
    val painToleranceCurrValue:Int,
    val painToleranceMax:Int,
    val painToleranceMin:Int
)
