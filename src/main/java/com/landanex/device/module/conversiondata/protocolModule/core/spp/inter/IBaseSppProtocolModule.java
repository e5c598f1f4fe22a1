/*
 * Defines the contract for a classic Bluetooth serial-port (SPP) protocol module built on the base
 * protocol module. It stores and exposes the SPP service UUID. It connects to a device by address,
 * using service, read and write UUIDs and an optional connection-state callback. It writes byte
 * payloads with an optional technique start command and a per-write time limit. Incoming bytes
 * arrive through readData, and each write's outcome goes to the success or failure callback, which
 * carries the address, data, command and the caller's ICommandCallBack.
 */
package com.landanex.device.module.conversiondata.protocolModule.core.spp.inter;

import com.king.bluetooth.fastble.exception.BleException;
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IBaseProtocolModule;
import com.landanex.device.module.conversiondata.protocolModule.core.inter.ICommandCallBack;
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IConnStateCallBack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Interface methods are implicitly public and abstract, so members declared without public are
 * just as visible to implementers. Only writeSuccessCallBack declares InterruptedException, so an
 * implementation may block or sleep there and its callers must handle interruption.
 */
public interface IBaseSppProtocolModule extends IBaseProtocolModule {

    /**
     * 设置连接spp的Service Uuid
     */
    abstract void setSppUUIDService(@NotNull String sppUUIDService);

    /**
     * 获取连接spp的Service Uuid
     */
    abstract @NotNull String getSppUUIDService();

    /**
     * 改变mtu成功返回
     */
    public abstract void changeMtuSuccess(int mtu);

    /**
     * 连接经典蓝牙
     * @param address 设备地址
     * @param sppUuidService 服务Spp的Uuid
     * @param readCharacteristicUuid 读取特征值
     * @param writeCharacteristicUuid 写入特征值UUID
     * @param connStateCallBack 连接状态回调
     */
    public abstract void connectSpp(@NotNull String address,
                           @NotNull String sppUuidService,
                           @NotNull String readCharacteristicUuid,
                           @NotNull String writeCharacteristicUuid,
                           @Nullable IConnStateCallBack connStateCallBack);

    /**
     * 写入数据到经典蓝牙设备
     * @param data 写入数据
     * @param technologyStartCommand 【可选参数，可以为空】技术开始命令，需要在执行该技术开始后进行连续写入数据的判断依据
     * @param writeOverTime 每次写入最大执行时长
     */
    public abstract void writeDataToSppDevice(@NotNull String address,
                                @Nullable byte[] data,
                                @Nullable String technologyStartCommand,
                                long writeOverTime);

    /**
     * 读取收到的数据
     */
    public abstract void readData(@NotNull byte[] data);

    /**
     * 写入失败回调
     */
    abstract void writeFailCallBack(@NotNull String address, @Nullable byte[] data, @NotNull String technologyStartCommand, @NotNull BleException exception, @Nullable ICommandCallBack onWriteCallback);

    /**
     * 写入成功回调
     */
    abstract void writeSuccessCallBack(@NotNull String address, @Nullable byte[] data, @NotNull String technologyStartCommand, @Nullable ICommandCallBack onWriteCallback) throws InterruptedException;

}
