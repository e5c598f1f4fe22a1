/*
 * Abstract callback for the key-lock switch: success reports on/off with the hex; failure reports
 * a FailCode, hex and UUID.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

public abstract class BleNeckChangeKeyLockCallback {
    public abstract void onChangeKeyLockSuccess(boolean onOff, String hex);

    public abstract void onChangeKeyLockFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
