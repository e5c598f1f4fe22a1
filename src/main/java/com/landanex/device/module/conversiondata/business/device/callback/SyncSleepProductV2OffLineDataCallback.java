/*
 * Signals the end of an offline data sync through onFinish or onError; neither call carries any
 * detail.
 */
package com.landanex.device.module.conversiondata.business.device.callback;

public interface SyncSleepProductV2OffLineDataCallback {


    /**
     * 数据同步结束
     */
    void onFinish( );


    /**
     * 数据同步错误
     */
    void onError();
}
