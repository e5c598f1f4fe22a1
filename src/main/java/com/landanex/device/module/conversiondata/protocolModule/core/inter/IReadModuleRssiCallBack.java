/*
 * Delivers one RSSI read: an int on success, or a nullable boxed code and message on error.
 */
package com.landanex.device.module.conversiondata.protocolModule.core.inter;

import org.jetbrains.annotations.Nullable;

public interface IReadModuleRssiCallBack {

    void getRssiSuccess(int rssiValue);

    void getRssiError(@Nullable Integer errorCode, @Nullable String errorMsg);
}
