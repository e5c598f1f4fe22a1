/*
 * Abstract callback for pain-tolerance changes, with one response method and one failure method.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.fastble.enums.CmdSourceType;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

/**
 * @Description 修改疼痛耐受度指令回调
 */
public abstract class BleNeckChangePainToleranceCallback {
    /**
     * The response carries option, min, max and current as ints, then the raw hex and the command
     * source.
     */
    public abstract void onChangePainToleranceResponse(int option, int min, int max, int current, String hex, CmdSourceType cmdSourceType);

    public abstract void onChangeFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
