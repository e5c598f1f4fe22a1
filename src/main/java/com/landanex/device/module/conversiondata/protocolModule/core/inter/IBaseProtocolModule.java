package com.landanex.device.module.conversiondata.protocolModule.core.inter;

import com.landanex.common.bean.FactoryProtocolBean;

import org.jetbrains.annotations.k_2;
import org.jetbrains.annotations.l_2;

/**
 * The lifecycle contract shared by all protocol modules: init, connect, send, disconnect and
 * destroy. Ids passed to init are also exposed through the setters and getters.
 */
public interface IBaseProtocolModule {

    void init(@k_2 String deviceId, @k_2 String moduleId, @l_2 FactoryProtocolBean protocolBeans);

    /**
     * 连接设备
     */
    void connDevice(@k_2 String deviceId, @l_2 IConnStateCallBack connCallBack);

    /**
     * 扫描且连接设备
     */
    void scanAndConnectDeviceEx(@k_2 String deviceId, @l_2 IConnStateCallBack connCallBack);

    /**
     * Overrides the id given to init, and getDeviceId returns the new value.
     */
    void setDeviceId(@k_2 String deviceId);

    void setModuleId(@k_2 String moduleId);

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
    void setCommonConnStateCallBack(@l_2 IConnStateCallBack connCallBack);

    /**
     * 断开连接状态
     */
    void disConnDevice(@k_2 String deviceId, @l_2 IDisConnStateCallBack disConnStateCallBack);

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
    void pair(@k_2 String moduleId);

    /**
     * 取消配对蓝牙
     */
    void unpair(@k_2 String moduleId);

    /**
     * 查询配对蓝牙
     */
    boolean getPairStart(@k_2 String moduleId);

    /**
     * 主动连接a2dp通道
     */
    void connectA2dp(@k_2 String deviceId);

    /**
     * 主动断开a2dp通道
     */
    void disconnectA2dp(@k_2 String deviceId);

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
    void setDeviceMtu(int mtu, @l_2 IConnStateCallBack connCallBack);

    /**
     * 发送指令和数据
     */
    void sendCommandAndData(@k_2 String deviceId, @k_2 String code, long timeOut);


    /**
     * This slot is separate from setCommonConnStateCallBack. This is the one
     * getCurrentConnStateCallBack returns.
     */
    void setCurrentConnStateCallBack(@l_2 IConnStateCallBack connCallBack);

    /**
     * 获取当前设备回调
     */
    @l_2
    IConnStateCallBack getCurrentConnStateCallBack();

    /**
     * 获取设备Id
     */
    @k_2
    String getDeviceId();

    /**
     * 获取模块Id
     */
    @k_2
    String getModuleId();

    /**
     * 清除模块的所有回调监控
     */
    void destroy();


    /**
     * 读取蓝牙的这个时间点的信号强度
     */
    void readRssi(@k_2 IReadModuleRssiCallBack readRssiCallBack);

    /**
     * This command callback is held by the module. The write success and fail callbacks in the BLE
     * interface take their own callback argument instead.
     */
    void setCommandCallBack(@l_2 ICommandCallBack commandCallBack);

    @l_2
    ICommandCallBack getCommandCallBack();

    /**
     * The count is an int, and nothing here limits its range.
     */
    void setReConnectCount(int reConnectCount);

    /**
     * Int status type, read back through getModuleRunningStatus.
     */
    void setModuleRunningStatus(int type);

    int getModuleRunningStatus();
}
