package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.fastble.enums.CmdSourceType;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

/**
 * @Description 修改脉冲模式档位指令回调
 */
public abstract class BleNeckChangePulseGearsCallback {
    /**
     * 切换脉冲模式信息
     * @param mode
     * @param gears
     * @param time
     * @param hex
     * @param cmdSourceType
     */
    public abstract void onChangePulseGearsResponse(int mode, int gears, int time, String hex, CmdSourceType cmdSourceType);

    /**
     * Failure has the same signature as every change callback: fail code, returned hex data and
     * characteristic uuid.
     */
    public abstract void onChangeFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
