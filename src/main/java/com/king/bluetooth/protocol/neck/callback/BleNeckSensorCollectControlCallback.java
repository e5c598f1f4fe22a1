package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

/**
 * @Description 红外传感器指令回调
 */
public abstract class BleNeckSensorCollectControlCallback {
    /**
     * 红外传感器状态信息
     * @param state 传感器状态
     * @param time 间隔时间(s)
     * @param hex
     */
    public abstract void onCollectControlResponse(int state, int time, String hex);

    /**
     * Failure omits state and the interval time, which is documented in seconds.
     */
    public abstract void onCollectControlFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
