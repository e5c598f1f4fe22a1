package com.king.bluetooth.fastble.exception;

/** Raised for an operation on a device that has no live connection (code 106). */
public class BleDisconnectException extends BleException {
    public static final int ERROR_CODE_DISCONNECTED = 106;

    public BleDisconnectException(String description) {
        super(ERROR_CODE_DISCONNECTED, description);
    }
}
