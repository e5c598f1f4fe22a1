/*
 * Abstract callback for an auxiliary heat change: the response carries the temperature, raw hex
 * and command source; the failure carries a FailCode, hex and UUID.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.fastble.enums.CmdSourceType;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

public abstract class BleNeckChangeAuxiliaryHeatCallback {
    public abstract void onChangeAuxiliaryHeatResponse(int temp, String hex, CmdSourceType cmdSourceType);

    public abstract void onChangeFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
