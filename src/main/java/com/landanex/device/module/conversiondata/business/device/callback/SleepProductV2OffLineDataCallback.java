package com.landanex.device.module.conversiondata.business.device.callback;

import com.landanex.device.module.conversiondata.dataConversion.bean.OfflineDataBean;
import com.landanex.device.module.conversiondata.dataConversion.bean.OfflineDataSummary;
import com.landanex.device.module.conversiondata.dataConversion.bean.ResultOfflineDataParameter;

import org.jetbrains.annotations.k_2;
import org.jetbrains.annotations.l_2;

/**
 * Each method receives the ble string of the reporting device and one result bean. There are no
 * default bodies, so an implementer must provide all three.
 */
public interface SleepProductV2OffLineDataCallback {

    void receiveQueryOffLineRecords(@k_2 String ble,
                                    @l_2  OfflineDataSummary bean);

    void receiveSyncOffLineDataResult(@k_2 String ble,
                                      @l_2 ResultOfflineDataParameter bean);

    /**
     * 接收V2代设备离线数据
     *
     * @param bean 获取离线记录返回bean
     */
    void receiveGetOffLineRecords(@k_2 String ble,
                                  @l_2 OfflineDataBean bean);
}
