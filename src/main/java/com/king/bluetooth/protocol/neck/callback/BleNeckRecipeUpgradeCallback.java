/*
 * Abstract callback for recipe upgrade, with the same shape as the firmware one: a start with a
 * success flag, progress by index and currentCount, finish and fail.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

public abstract class BleNeckRecipeUpgradeCallback {
    public abstract void onRecipeUpgradeStarted(boolean isSuccess, String hex);

    public abstract void onRecipeUpgrading(int index, int currentCount, String hex);

    public abstract void onRecipeUpgradeFinish(String hex);

    public abstract void onRecipeUpgradeFail(CmdUtils.FailCode failCode, String hex, String uuid);
}
