/*
 * Abstract callback for shutdown: it gets an isSuccess flag with hex, or a FailCode, hex and UUID.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

public abstract class BleNeckShutDownCallback {
    public abstract void onShutDownResponse(boolean isSuccess, String hex);

    public abstract void onShutDownFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
