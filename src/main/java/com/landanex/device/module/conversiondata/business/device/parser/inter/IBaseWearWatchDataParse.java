/*
 * Extends the wear handlers with watch-face (dial) functions and a camera operation notification,
 * all with the same seven-argument signature. A watch implementation must therefore also provide
 * every inherited wear and basic handler.
 */
package com.landanex.device.module.conversiondata.business.device.parser.inter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IBaseWearWatchDataParse extends IBaseWearDataParse {
    /**
     * The dial handlers cover set, list, install, delete and reorder. None of them takes a dial
     * identifier parameter beyond the shared arguments.
     */
    void setDial(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void getDials(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void installDial(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void deleteDial(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void setWatchDialOrder(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    /**
     * Camera operations join the operation notifications of the parent interface, which declares
     * no camera handler of its own.
     */
    void cameraOperationNotification(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);
}
