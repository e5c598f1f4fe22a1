/*
 * Abstract callback for reading the serial number: success gets sn and hex; failure gets a
 * FailCode, hex and UUID.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

public abstract class BleNeckReadSNCallback {
    public abstract void onReadSNResponse(String sn, String hex);

    public abstract void onReadSNFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
