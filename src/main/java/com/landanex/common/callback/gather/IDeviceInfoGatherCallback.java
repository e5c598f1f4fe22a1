/*
 * Callback that hands over a set of gathered hardware details in a single call.
 */
package com.landanex.common.callback.gather;

import org.jetbrains.annotations.Nullable;

/**
 * 手机信息收集回调
 */
public interface IDeviceInfoGatherCallback {
    /**
     * Any argument may be null, so implementations must check each value before use.
     */
    void onHardwareInfo(@Nullable String cpuInfo,
                        @Nullable String boardInfo,
                        @Nullable String deviceModel,
                        @Nullable String sn,
                        @Nullable String osVersion);
}
