package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.fastble.enums.CmdSourceType;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

/**
 * @Description 修改震动模式档位指令回调
 */
public abstract class BleNeckChangeVibrationGearsCallback {
    /**
     * 切换震动模式信息
     * @param mode 模式
     * @param gears 当前档位
     * @param time 工作时间
     * @param hex
     * @param cmdSourceType
     */
    public abstract void onChangeVibrationGearsResponse(int mode, int gears, int time, String hex, CmdSourceType cmdSourceType);

    /**
     * Failure has the same shape as in the pulse gears callback, and the response also carries
     * mode, gears and time.
     */
    public abstract void onChangeFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
