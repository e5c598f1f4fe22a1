package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

/**
 * @Description 设置活跃度信息回调
 */
public abstract class BleNeckChangeActivityAmountInfoCallback {
    /**
     * 设置活跃度信息回调
     * @param result 结果
     * @param num 活跃度
     * @param rank 排名
     * @param hex 返回数据
     */
    public abstract void onChangeActivityAmountInfoSuccess(boolean result, int num, int rank, String hex);

    /**
     * 设置活跃度信息回调
     * @param failCode 错误码
     * @param hex 返回数据
     * @param uuid 特征值
     */
    public abstract void onChangeActivityAmountInfoFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
