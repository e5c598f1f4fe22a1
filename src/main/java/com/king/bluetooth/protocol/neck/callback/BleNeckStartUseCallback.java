package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.protocol.neck.bean.VoiceVibrateInfo;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

/**
 * @Description 开始使用指令回调
 */
public abstract class BleNeckStartUseCallback {
    /**
     * 开始使用返回
     * @param mode 模式
     * @param gears 当前档位
     * @param time 工作时间
     * @param num 震动次数
     * @param voiceVibrateInfo 语音震动信息
     * @param hex
     */
    public abstract void onStartUseResponse(int mode, int gears, int time, int num, VoiceVibrateInfo voiceVibrateInfo, String hex);

    /**
     * Failure carries no mode, gears, time, num or VoiceVibrateInfo; the response documents num as
     * the vibration count.
     */
    public abstract void onStartUseFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
