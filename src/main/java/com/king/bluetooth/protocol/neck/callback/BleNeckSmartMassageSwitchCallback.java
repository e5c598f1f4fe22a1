/*
 * Abstract callback for the smart massage switch: success reports on/off with hex; failure reports
 * a FailCode, hex and UUID.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

/**
 * @Description 智能按摩开关回调
 */
public abstract class BleNeckSmartMassageSwitchCallback {
    public abstract void onChangeSmartMassageSwitchSuccess(boolean onOff, String hex);

    public abstract void onChangeSmartMassageSwitchFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
