/*
 * Abstract callback for reading the active state: both the success and the failure method receive
 * the hex and the UUID.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

public abstract class BleNeckReadActiveStateCallback {
    public abstract void onReadActiveStateResponse(boolean activeState, String hex, String uuid);

    public abstract void onReadActiveStateFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
