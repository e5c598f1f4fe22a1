package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

/**
 * @Description 读取离线信息回调
 */
public abstract class BleNeckQueryOfflineInfoCallback {
    /**
     * 读取离线信息
     * @param mode 模式
     * @param gears 档位
     * @param time 时间
     * @param num 刺激次数
     * @param total 时间
     * @param hex
     */
    public abstract void onQueryOfflineInfoResponse(int mode, int gears, int time, int num, int total, String hex);

    /**
     * On failure none of mode, gears, time, num or total is available, only the fail code.
     */
    public abstract void onQueryOfflineInfoFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
