/*
 * Abstract callback for setting work time: the response gets time, hex and command source; failure
 * gets a FailCode, hex and UUID.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.fastble.enums.CmdSourceType;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

/**
 * @Description 设置工作时间回调
 */
public abstract class BleNeckWorkTimeCallback {
    public abstract void onSetWorkTimeResponse(int time, String hex, CmdSourceType cmdSourceType);

    public abstract void onSetWorkTimeFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
