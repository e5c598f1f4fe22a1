package com.king.bluetooth.fastble.callback;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;

import com.king.bluetooth.fastble.data.BleDevice;
import com.king.bluetooth.fastble.exception.BleException;

/**
 * Connect callback of scanAndConnectEx: the first int of onConnectFail/onConnectSuccess tells how
 * the device was reached (see BleManager.SCAN_CONNECT_*).
 */
public abstract class ScanAndConnectExCallback extends BluetoothGattCallback {
    public abstract void onStartConnect(String mac);

    public abstract void onConnectFail(int status, BleDevice bleDevice, BleException exception);

    public abstract void onConnectSuccess(int connectStatus, BleDevice bleDevice, BluetoothGatt gatt, int status);

    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
