/*
 * Reports a disconnect result: success gives the device id, and failure gives an int code and a
 * nullable message.
 */
package com.landanex.device.module.conversiondata.protocolModule.core.inter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IDisConnStateCallBack {

    void onDisConnSuccess(@NotNull String deviceId);

    void onDisConnFail(int errorCode, @Nullable String errorMsg);
}
