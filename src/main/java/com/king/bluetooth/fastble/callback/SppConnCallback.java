package com.king.bluetooth.fastble.callback;

import android.bluetooth.BluetoothSocket;

import com.king.bluetooth.fastble.data.BleDevice;
import com.king.bluetooth.fastble.exception.BleException;

public abstract class SppConnCallback {
    public abstract void onStartConnect(String mac);

    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothSocket socket);

    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device);
}
