package com.landanex.device.module.conversiondata.protocolModule.core.inter;

import android.bluetooth.BluetoothGatt;

import com.king.bluetooth.fastble.data.BleDevice;
import com.king.bluetooth.fastble.exception.BleException;

import org.jetbrains.annotations.k_2;
import org.jetbrains.annotations.l_2;

/**
 * Adds GATT-level operations to the base module. The write UUID selects where commands go and the
 * notify UUID selects where data arrives.
 */
public interface IBaseBleProtocolModule extends IBaseProtocolModule {


    /**
     * 扫描且连接设备
     *
     * @param bleServiceUUID 服务UUID
     * @param bleWriteUUID   发指令的UUID
     * @param bleNotifyUUID  收数据的UUID
     */
    void scanAndConnectBleEx(@k_2 String deviceId, @k_2 String bleServiceUUID, @k_2 String bleWriteUUID, @k_2 String bleNotifyUUID, @l_2 IConnStateCallBack connCallBack);

    /**
     * 连接设备
     */
    void connectBle(@k_2 String deviceId, @k_2 String bleServiceUUID, @k_2 String bleWriteUUID, @k_2 String bleNotifyUUID, @l_2 IConnStateCallBack connCallBack);

    /**
     * 写数据到设备
     */
    void writeDataToBleDevice(@k_2 String deviceId, @l_2 byte[] data, @l_2 String code, long timeOut);

    /**
     * 写数据回调成功处理结果,没有耗时操作
     */
    void writeSuccessCallBack(@k_2 String deviceId, @l_2 byte[] data, @k_2 String code, @l_2 ICommandCallBack callBack);

    /**
     * 写数据回调失败处理结果,没有耗时
     */
    void writeFailCallBack(@k_2 String deviceId, @l_2 byte[] data, @k_2 String code, @k_2 BleException exception, @l_2 ICommandCallBack callBack);

    /**
     * 数据到模块
     */
    void readData(@k_2  byte[] data, @k_2 String deviceId);

    /**
     * 设置通知配置
     */
    void setNotifyConfig(@k_2 BleDevice bleDevice, @l_2 BluetoothGatt gatt, int onlyPermission, @l_2 IConnStateCallBack connCallBack);

    /**
     * 设置当前MTU大小
     */
    void setBleMtu(int mtu, @l_2 IConnStateCallBack connCallBack);

    /**
     * 获取当前MTU大小
     */
    int getBleMtu();

    /**
     * Paired with setBleMtu and getBleMtu. The int passed is the MTU size itself.
     */
    void changeMtuSuccess(int mtu);

    /**
     * These setters match the getters below. The connect calls also take the same three UUIDs as
     * direct arguments.
     */
    void setBleUUIDService(@k_2 String bleUUIDService);

    void setBleUUIDWrite(@k_2 String bleUUIDWrite);

    void setBleUUIDNotify(@k_2 String bleUUIDNotify);

    @k_2
    String getBleUUIDService();

    @k_2
    String getBleUUIDWrite();

    @k_2
    String getBleUUIDNotify();


}
