/*
 * Receives three results from a sleep product's offline data exchange: the summary from a records
 * query, the result of a sync, and the fetched records. Each call passes the ble string, declared
 * non-null, with a bean declared nullable, so every implementation must handle a null bean.
 */
package com.landanex.device.module.conversiondata.business.device.callback;

import com.landanex.device.module.conversiondata.dataConversion.bean.OfflineDataBean;
import com.landanex.device.module.conversiondata.dataConversion.bean.OfflineDataSummary;
import com.landanex.device.module.conversiondata.dataConversion.bean.ResultOfflineDataParameter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SleepProductV2OffLineDataCallback {

    void receiveQueryOffLineRecords(@NotNull String ble,
                                    @Nullable  OfflineDataSummary bean);

    void receiveSyncOffLineDataResult(@NotNull String ble,
                                      @Nullable ResultOfflineDataParameter bean);

    /**
     * 接收V2代设备离线数据
     *
     * @param bean 获取离线记录返回bean
     */
    void receiveGetOffLineRecords(@NotNull String ble,
                                  @Nullable OfflineDataBean bean);
}
