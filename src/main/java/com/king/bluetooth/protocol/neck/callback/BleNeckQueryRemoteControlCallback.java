/*
 * Abstract callback for querying remote controls: success gets an ArrayList of strings with the
 * hex; failure gets a FailCode, hex and UUID.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.util.ArrayList;

public abstract class BleNeckQueryRemoteControlCallback {
    public abstract void onQueryRemoteControlSuccess(ArrayList<String> list, String hex);

    public abstract void onQueryRemoteControlFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
