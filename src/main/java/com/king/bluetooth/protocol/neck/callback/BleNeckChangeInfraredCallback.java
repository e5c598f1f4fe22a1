package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.fastble.enums.CmdSourceType;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

/**
 * @Description 修改红外对射加热信息回调
 */
public abstract class BleNeckChangeInfraredCallback {
    /**
     * 切换热疗模式信息
     * mode:模式,0:关 1:开
     * gears:档位
     * time:开机后多少分钟自动关闭(分钟)
     * @param mode
     * @param gears
     * @param time
     * @param hex
     * @param cmdSourceType
     */
    public abstract void onChangeInfraredResponse(int mode, int gears, int time, String hex, CmdSourceType cmdSourceType);

    /**
     * Failure gives the fail code, the returned hex data and uuid, the characteristic as
     * documented in the activity amount callback.
     */
    public abstract void onChangeFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
