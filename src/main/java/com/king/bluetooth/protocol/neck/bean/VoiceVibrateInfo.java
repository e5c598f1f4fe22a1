package com.king.bluetooth.protocol.neck.bean;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

/** Voice and vibration settings of a neck device (one byte on the wire, see parseVoiceVibrateData). */
public class VoiceVibrateInfo {
    private boolean vibrate;
    private boolean voiceFlag;
    private boolean voiceAdjustable;
    private CmdUtils.VoiceModel voiceModel = CmdUtils.VoiceModel.VOICE_MODEL_CLOSE;

    public boolean isVibrate() { return vibrate; }
    public boolean getVibrate() { return vibrate; }
    public void setVibrate(boolean vibrate) { this.vibrate = vibrate; }
    public boolean isVoiceFlag() { return voiceFlag; }
    public boolean getVoiceFlag() { return voiceFlag; }
    public void setVoiceFlag(boolean voiceFlag) { this.voiceFlag = voiceFlag; }
    public boolean isVoiceAdjustable() { return voiceAdjustable; }
    public boolean getVoiceAdjustable() { return voiceAdjustable; }
    public void setVoiceAdjustable(boolean voiceAdjustable) { this.voiceAdjustable = voiceAdjustable; }
    public CmdUtils.VoiceModel getVoiceModel() { return voiceModel; }
    public void setVoiceModel(CmdUtils.VoiceModel voiceModel) { this.voiceModel = voiceModel; }

    @Override
    public String toString() {
        return "VoiceVibrateInfo(vibrate=" + vibrate + ", voiceFlag=" + voiceFlag + ", voiceAdjustable=" + voiceAdjustable + ", voiceModel=" + voiceModel + ")";
    }
}
