package com.king.bluetooth.protocol.neck.callback;

/**
 * @Description 通讯回调
 */
public abstract class BleNeckCommunicationCallback {

    /**
     * 写数据回调
     *
     * @param data
     * @param hex
     */
    public abstract void onWriteData(byte[] data, String hex);

    /**
     * 通知数据回调
     * @param data
     * @param hex
     */
    public abstract void onNotifyData(byte[] data, String hex);
}
