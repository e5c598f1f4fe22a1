/*
 * Abstract callback for setting pause: it gets an isSuccess flag with hex, or a FailCode, hex and
 * UUID.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

public abstract class BleNeckSetPauseCallback {
    public abstract void onSetPauseResponse(boolean isSuccess, String hex);

    public abstract void onSetPauseFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
