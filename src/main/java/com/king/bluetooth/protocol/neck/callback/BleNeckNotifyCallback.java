/*
 * Abstract callback for enabling notify on a UUID: both outcomes pass the UUID and an int source.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.fastble.exception.BleException;

public abstract class BleNeckNotifyCallback {

    public abstract void onNotifySuccess(String uuidNotify, int source);

    public abstract void onNotifyFailure(BleException exception, String uuidNotify, int source);

}
