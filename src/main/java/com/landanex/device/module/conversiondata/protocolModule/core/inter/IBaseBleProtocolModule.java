/*
 * Extends the generic protocol-module contract with BLE operations: connecting by device id plus
 * service, write and notify UUID strings, writing a byte array with a code and timeout, and
 * handing raw incoming bytes to the module through readData. Write results come back through
 * separate success and failure hooks that carry the optional ICommandCallBack, while connection
 * progress goes to the optional IConnStateCallBack. MTU size and the three UUIDs are kept as
 * settable state with getters.
 */
package com.landanex.device.module.conversiondata.protocolModule.core.inter;

import android.bluetooth.BluetoothGatt;

import com.king.bluetooth.fastble.data.BleDevice;
import com.king.bluetooth.fastble.exception.BleException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IBaseBleProtocolModule extends IBaseProtocolModule {


    /**
     * 扫描且连接设备
     *
     * @param bleServiceUUID 服务UUID
     * @param bleWriteUUID   发指令的UUID
     * @param bleNotifyUUID  收数据的UUID
     */
    void scanAndConnectBleEx(@NotNull String deviceId, @NotNull String bleServiceUUID, @NotNull String bleWriteUUID, @NotNull String bleNotifyUUID, @Nullable IConnStateCallBack connCallBack);

    /**
     * 连接设备
     */
    void connectBle(@NotNull String deviceId, @NotNull String bleServiceUUID, @NotNull String bleWriteUUID, @NotNull String bleNotifyUUID, @Nullable IConnStateCallBack connCallBack);

    /**
     * 写数据到设备
     */
    void writeDataToBleDevice(@NotNull String deviceId, @Nullable byte[] data, @Nullable String code, long timeOut);

    /**
     * 写数据回调成功处理结果,没有耗时操作
     */
    void writeSuccessCallBack(@NotNull String deviceId, @Nullable byte[] data, @NotNull String code, @Nullable ICommandCallBack callBack);

    /**
     * 写数据回调失败处理结果,没有耗时
     */
    void writeFailCallBack(@NotNull String deviceId, @Nullable byte[] data, @NotNull String code, @NotNull BleException exception, @Nullable ICommandCallBack callBack);

    /**
     * 数据到模块
     */
    void readData(@NotNull  byte[] data, @NotNull String deviceId);

    /**
     * 设置通知配置
     */
    void setNotifyConfig(@NotNull BleDevice bleDevice, @Nullable BluetoothGatt gatt, int onlyPermission, @Nullable IConnStateCallBack connCallBack);

    /**
     * 设置当前MTU大小
     */
    void setBleMtu(int mtu, @Nullable IConnStateCallBack connCallBack);

    /**
     * 获取当前MTU大小
     */
    int getBleMtu();

    /**
     * Takes only the new size, unlike setBleMtu, which also takes an optional connection callback.
     */
    void changeMtuSuccess(int mtu);

    void setBleUUIDService(@NotNull String bleUUIDService);

    void setBleUUIDWrite(@NotNull String bleUUIDWrite);

    void setBleUUIDNotify(@NotNull String bleUUIDNotify);

    @NotNull
    String getBleUUIDService();

    @NotNull
    String getBleUUIDWrite();

    @NotNull
    String getBleUUIDNotify();


}
