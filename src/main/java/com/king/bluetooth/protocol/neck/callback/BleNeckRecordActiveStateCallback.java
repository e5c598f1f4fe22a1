/*
 * Abstract callback for recording the active state: the response carries a boolean and hex;
 * failure carries a FailCode, hex and UUID.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

public abstract class BleNeckRecordActiveStateCallback {
    public abstract void onRecordActiveStateResponse(boolean activeState, String hex);

    public abstract void onRecordActiveStateFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
