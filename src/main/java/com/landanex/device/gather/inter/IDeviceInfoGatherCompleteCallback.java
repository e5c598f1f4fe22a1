/*
 * Receives the finished device info bean through onFinish once gathering completes.
 */
package com.landanex.device.gather.inter;

import com.landanex.device.gather.bean.GatherDeviceInfoBean;

import org.jetbrains.annotations.NotNull;

public interface IDeviceInfoGatherCompleteCallback {
    void onFinish(@NotNull GatherDeviceInfoBean gatherDeviceInfoBean);
}
