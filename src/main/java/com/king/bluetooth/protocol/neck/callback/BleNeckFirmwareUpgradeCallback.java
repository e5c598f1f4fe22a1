/*
 * Abstract callback for firmware upgrade: it reports the start with a success flag, progress,
 * finish and failure.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

/**
 * @Description 固件升级回调
 */
public abstract class BleNeckFirmwareUpgradeCallback {
    /**
     * 开始固件升级
     * @param isSuccess
     * @param hex
     */
    public abstract void onFirmwareUpgradeStarted(boolean isSuccess, String hex);

    /**
     * Progress reports an index and currentCount with the hex of that reply.
     */
    public abstract void onFirmwareUpgrading(int index, int currentCount, String hex);

    public abstract void onFirmwareUpgradeFinish(String hex);

    /**
     * Failure gets a FailCode, the hex and the UUID.
     */
    public abstract void onFirmwareUpgradeFail(CmdUtils.FailCode failCode, String hex, String uuid);
}
