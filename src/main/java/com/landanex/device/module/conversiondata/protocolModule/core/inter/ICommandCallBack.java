/*
 * Receives command results: onResponse carries the device, module, code and string data, and the
 * two error methods add an int type and nullable messages.
 */
package com.landanex.device.module.conversiondata.protocolModule.core.inter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ICommandCallBack {

    void onResponse(@NotNull String deviceId, @NotNull String module, @NotNull String code, @NotNull String data);

    void onBusinessError(@NotNull String deviceId, @NotNull String module, @NotNull String data, int type, @Nullable String msg, @Nullable String code);

    void onProtocolModuleError(@NotNull String deviceId, @NotNull String moduleId, @NotNull String code, @NotNull String moduleTag, int type, @Nullable String msg, @Nullable String msg2);

}
