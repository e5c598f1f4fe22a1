/*
 * Contract for a protocol module tied to one device id and one module id. init supplies both ids
 * together with an optional FactoryProtocolBean, and the connect, send, disconnect, pairing, A2DP
 * and teardown calls then act on that device. Connection state, running status, reconnect count
 * and the connection and command callbacks are held as settable state. Most methods return void
 * and report outcomes through the callback interfaces passed to them; the pair query, RSSI read
 * and getters are the exceptions.
 */
package com.landanex.device.module.conversiondata.protocolModule.core.inter;

import com.landanex.common.bean.FactoryProtocolBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IBaseProtocolModule {

    /**
     * Sets both identifiers at once; setDeviceId and setModuleId below change them one at a time,
     * and protocolBeans may be null.
     */
    void init(@NotNull String deviceId, @NotNull String moduleId, @Nullable FactoryProtocolBean protocolBeans);

    /**
     * 连接设备
     */
    void connDevice(@NotNull String deviceId, @Nullable IConnStateCallBack connCallBack);

    /**
     * 扫描且连接设备
     */
    void scanAndConnectDeviceEx(@NotNull String deviceId, @Nullable IConnStateCallBack connCallBack);

    void setDeviceId(@NotNull String deviceId);

    void setModuleId(@NotNull String moduleId);

    /**
     * 设置连接状态
     */
    void setModuleConnState(int moduleConnState);

    /**
     * 获取连接状态
     */
    int getModuleConnState();

    /**
     * 录入最新的连接回调
     */
    void setCommonConnStateCallBack(@Nullable IConnStateCallBack connCallBack);

    /**
     * 断开连接状态
     */
    void disConnDevice(@NotNull String deviceId, @Nullable IDisConnStateCallBack disConnStateCallBack);

    /**
     * 断开连接状态
     */
    void disConnDevice();


    /**
     * 开始模块
     */
    void openModule();

    /**
     * 关闭模块
     */
    void closeModule();

    /**
     * 开始配对蓝牙
     */
    void pair(@NotNull String moduleId);

    /**
     * 取消配对蓝牙
     */
    void unpair(@NotNull String moduleId);

    /**
     * 查询配对蓝牙
     */
    boolean getPairStart(@NotNull String moduleId);

    /**
     * 主动连接a2dp通道
     */
    void connectA2dp(@NotNull String deviceId);

    /**
     * 主动断开a2dp通道
     */
    void disconnectA2dp(@NotNull String deviceId);

    /**
     * 建立a2dpProfileProxy
     */
    void openA2dpProfileProxy();


    /**
     * 释放a2dpProfileProxy
     */
    void closeA2dpProfileProxy();

    /**
     * 设置当前MTU大小
     */
    void setDeviceMtu(int mtu, @Nullable IConnStateCallBack connCallBack);

    /**
     * 发送指令和数据
     */
    void sendCommandAndData(@NotNull String deviceId, @NotNull String code, long timeOut);


    void setCurrentConnStateCallBack(@Nullable IConnStateCallBack connCallBack);

    /**
     * 获取当前设备回调
     */
    @Nullable
    IConnStateCallBack getCurrentConnStateCallBack();

    /**
     * 获取设备Id
     */
    @NotNull
    String getDeviceId();

    /**
     * 获取模块Id
     */
    @NotNull
    String getModuleId();

    /**
     * 清除模块的所有回调监控
     */
    void destroy();


    /**
     * 读取蓝牙的这个时间点的信号强度
     */
    void readRssi(@NotNull IReadModuleRssiCallBack readRssiCallBack);

    /**
     * The command callback is nullable on both set and get; it receives the response and error
     * results for commands.
     */
    void setCommandCallBack(@Nullable ICommandCallBack commandCallBack);

    @Nullable
    ICommandCallBack getCommandCallBack();

    /**
     * Connection state, reconnect count and running status are plain ints whose values are defined
     * by implementations, not by this interface.
     */
    void setReConnectCount(int reConnectCount);

    void setModuleRunningStatus(int type);

    int getModuleRunningStatus();
}
