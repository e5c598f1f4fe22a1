/*
 * Abstract callback for reporting the offline data sync result: success gets an isSuccess flag and
 * hex; failure gets a FailCode, hex and UUID.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

public abstract class BleNeckReportOffLineDataSyncResultCallback {
    public abstract void onReportOffLineDataSyncResultResponse(boolean isSuccess, String hex);

    public abstract void onReportOffLineDataSyncResultFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
