package com.king.bluetooth.fastble.data;

/** What a connect-state message carries: a status code and whether the app closed the link. */
public class BleConnectStateParameter {
    private int status;
    private boolean isActive;

    public BleConnectStateParameter(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }
}
