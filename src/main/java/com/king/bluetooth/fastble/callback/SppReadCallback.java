package com.king.bluetooth.fastble.callback;

import com.king.bluetooth.fastble.exception.BleException;

public abstract class SppReadCallback {
    public abstract void onReadSuccess(byte[] data);

    public abstract void onReadFailure(BleException exception);
}
