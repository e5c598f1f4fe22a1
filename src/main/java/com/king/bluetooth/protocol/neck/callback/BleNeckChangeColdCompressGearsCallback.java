/*
 * Abstract callback for a cold-compress gear change: the response gets the level and hex; failures
 * get a FailCode, hex and UUID.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

public abstract class BleNeckChangeColdCompressGearsCallback {
    public abstract void onChangeColdCompressGearsResponse(int level, String hex);

    public abstract void onChangeFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
