/*
 * Abstract callback for reading bow-head reminder settings: success gets on/off, cycle, start hour
 * and minute, interval and hex; failure gets a FailCode, hex and UUID.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

public abstract class BleNeckBowHeadRemindInfoCallback {
    public abstract void onBowHeadRemindInfoSuccess(boolean onOff, boolean cycle, int beginHour, int beginMin, int interval, String hex);
    public abstract void onBowHeadRemindInfoFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
