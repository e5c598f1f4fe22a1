package com.landanex.device.module.conversiondata.business.device.parser.inter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 设备基础数据解析接口
 */
public interface IBaseBasicDataParse {

    /**
     * 异常回调
     */
    void handleException(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * 设置绑定
     */
    void setBind(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * 设置解绑
     */
    void setUnBind(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * 设置主动解绑
     */
    void setCancelBind(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * 关机
     */
    void shutdown(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * 设置远程OTA升级
     */
    void oTA(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * 获取版本信息
     */
    void getVersionInfo(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * 获取设备参数
     */
    void getDeviceParamsInfo(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * 设置充电状态
     */
    void chargingState(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String nodeValue);

    /**
     * 获取MAC
     */
    void getDeviceMac(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * 获取蓝牙设备名
     */
    void getBluetoothName(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * 获取序列号
     */
    void getDeviceSn(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * 获取电量信息
     */
    void getBatteryInfo(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * 查询设备操作日志数据
     */
    void queryDeviceRunLog(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);
}
