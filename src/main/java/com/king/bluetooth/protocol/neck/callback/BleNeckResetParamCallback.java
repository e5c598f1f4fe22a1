/*
 * Abstract callback for resetting parameters: it gets an isSuccess flag with hex, or a FailCode,
 * hex and UUID.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

public abstract class BleNeckResetParamCallback {
    public abstract void onResetParamResponse(boolean isSuccess, String hex);

    public abstract void onResetParamFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
