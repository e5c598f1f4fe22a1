/*
 * Subclass of BleGattCallback for neck connections that adds no members.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.fastble.callback.BleGattCallback;

public abstract class BleNeckConnectCallback extends BleGattCallback {
}
