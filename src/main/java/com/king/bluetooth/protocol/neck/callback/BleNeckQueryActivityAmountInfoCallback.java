/*
 * Abstract callback for querying activity amount: success gets result, num, rank, energy and hex;
 * failure gets a FailCode, hex and UUID.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

public abstract class BleNeckQueryActivityAmountInfoCallback {
    public abstract void onQueryActivityAmountInfoSuccess(boolean result, int num, int rank, int energy, String hex);

    public abstract void onQueryActivityAmountInfoFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
