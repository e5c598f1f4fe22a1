package com.landanex.device.module.conversiondata.protocolModule.core.inter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Argument order differs between methods. In onConnSuccess and onConnFail the int status and error
 * values come before deviceId, and errorCode and serviceStatus are adjacent ints that are easy to
 * swap.
 */
public interface IConnStateCallBack {

    /**
     * 检测到设备正在连接
     *
     * @param moduleId SkgCircle... 模块类型 Java类的类型
     * @param deviceId 设备名
     */
    void onStartConn(@NotNull String deviceId, @NotNull String moduleId);

    /**
     * 连接成功
     *
     * @param moduleBeanId SkgCircle... 模块类型 Java类的类型
     * @param deviceId     设备名
     */
    void onConnSuccess(int serviceStatus, @NotNull String deviceId, @NotNull String moduleBeanId);

    /**
     * 连接失败
     *
     * @param deviceId     设备名
     * @param moduleBeanId SkgCircle... 模块类型 Java类的类型
     * @param errorCode    连接失败的错误码
     * @param errorMsg     连接失败的失败信息
     */
    void onConnFail(int errorCode, int serviceStatus, @Nullable String errorMsg, @NotNull String deviceId, @NotNull String moduleBeanId);

    /**
     * 设备断开连接
     *
     * @param deviceId     设备名
     * @param moduleBeanId SkgCircle... 模块类型 Java类的类型
     * @param isActive     是否主动断开
     */
    void onDisConnected(@NotNull String deviceId, @NotNull String moduleBeanId, boolean isActive);


}
