/*
 * Abstract callback for offline data sync: the response gets an int code, raw byte data and hex.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

public abstract class BleNeckSyncOfflineDataCallback {
    public abstract void onSyncOfflineDataResponse(int code, byte[] data, String hex);

    public abstract void onSyncOfflineDataFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
