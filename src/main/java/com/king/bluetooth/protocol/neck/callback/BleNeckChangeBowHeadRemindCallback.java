/*
 * Abstract callback for changing the bow-head reminder: the response carries on/off, cycle, start
 * hour and minute and hex, with no interval.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

public abstract class BleNeckChangeBowHeadRemindCallback {
    public abstract void onChangeBowHeadRemindResponse(boolean onOff, boolean cycle, int beginHour, int beginMin, String hex);

    public abstract void onChangeBowHeadRemindFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
