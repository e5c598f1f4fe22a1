package com.king.bluetooth.protocol.neck.callback;

/**
 * @Description 红外传感器指令回调
 */
public abstract class BleNeckSensorCollectReportCallback {
    /**
     * 采集上报返回
     * @param data1 数据1(脖子距离(cm))
     * @param data2 数据2(h端距离(cm))
     * @param data3 数据3(休眠下的采样时间(ms))
     * @param hex
     */
    public abstract void onSensorCollectReportResponse(int data1, int data2, int data3, String hex);
}
