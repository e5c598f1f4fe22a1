/*
 * Abstract callback for unbinding a remote control: success takes a boxed Boolean plus hex and
 * UUID.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

public abstract class BleNeckUnbindRemoteControlCallback {
    public abstract void onUnbindRemoteControlSuccess(Boolean aBoolean, String hex, String uuid);

    public abstract void onUnbindRemoteControlFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
