/*
 * Abstract callback for voice-vibrate changes: subclasses receive the settings as one
 * VoiceVibrateInfo object, together with the raw hex and the command source.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.fastble.enums.CmdSourceType;
import com.king.bluetooth.protocol.neck.bean.VoiceVibrateInfo;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

/**
 * @Description 修改语音震动指令回调
 */
public abstract class BleNeckChangeVoiceVibrateCallback {
    /**
     * 修改语音震动返回
     * @param voiceVibrateInfo 语音震动信息
     * @param hex
     * @param cmdSourceType
     */
    public abstract void onChangeVoiceVibrateResponse(VoiceVibrateInfo voiceVibrateInfo, String hex, CmdSourceType cmdSourceType);

    /**
     * On failure, subclasses get a FailCode plus the reply hex and the UUID.
     */
    public abstract void onChangeFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
