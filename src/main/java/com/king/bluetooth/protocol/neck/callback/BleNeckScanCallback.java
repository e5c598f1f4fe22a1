/*
 * Extends BleScanCallback with an abstract failure method that takes a FailCode and a UUID, but no
 * hex.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.fastble.callback.BleScanCallback;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

public abstract class BleNeckScanCallback extends BleScanCallback {

    public abstract void onScanFailure(CmdUtils.FailCode failCode, String uuid);

}
