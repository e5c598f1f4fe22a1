package com.king.bluetooth.fastble.exception;

public class SppConnectException extends BleException {
    private final int status;

    public SppConnectException(int status) {
        super(ERROR_CODE_GATT, "Spp Connect Exception Occurred! ");
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
