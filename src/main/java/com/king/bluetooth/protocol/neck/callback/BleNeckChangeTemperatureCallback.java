/*
 * Abstract callback for temperature changes: the response bundles temp with vibration, infrared,
 * pulse and air-pressure times, plus hex and command source.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.fastble.enums.CmdSourceType;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

public abstract class BleNeckChangeTemperatureCallback {
    public abstract void onChangeTemperatureResponse(int temp, int vibrationTime, int infraredTime, int pulseTime, int airPressureTime, String hex, CmdSourceType cmdSourceType);

    public abstract void onChangeFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
