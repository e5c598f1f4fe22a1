package com.king.bluetooth.protocol.neck.callback;

/**
 * @Description 充电指令回调
 */
public abstract class BleNeckChargeCallback {
    /**
     * 充电信息
     * @param hex
     */
    public abstract void onChargeResponse(String hex);
}
