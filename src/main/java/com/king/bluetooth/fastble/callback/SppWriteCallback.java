package com.king.bluetooth.fastble.callback;

import com.king.bluetooth.fastble.exception.BleException;

public abstract class SppWriteCallback {
    public abstract void onWriteSuccess(byte[] data);

    public abstract void onWriteFailure(BleException exception);
}
