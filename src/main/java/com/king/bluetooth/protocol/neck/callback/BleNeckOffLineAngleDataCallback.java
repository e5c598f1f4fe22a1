/*
 * Abstract callback for offline angle data: success delivers an ArrayList of AngleData with the
 * hex; failure delivers a FailCode, hex and UUID.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.protocol.neck.bean.AngleData;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.util.ArrayList;

public abstract class BleNeckOffLineAngleDataCallback {
    public abstract void onOffLineAngleDataSuccess(ArrayList<AngleData> angleData, String hex);

    public abstract void onOffLineAngleDataFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
