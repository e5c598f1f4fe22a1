package com.landanex.device.module.conversiondata.business.device.business.inter;

import com.landanex.common.callback.gather.IDeviceInfoGatherCallback;
import com.landanex.device.gather.DeviceBurialPointCollectManage;
import com.landanex.device.module.conversiondata.business.device.bean.InitProtocolMappingBean;
import com.landanex.device.module.conversiondata.business.device.bean.UserPolymorphicDeviceBean;
import com.landanex.device.module.conversiondata.business.device.util.DownloadCallback;
import com.landanex.device.module.conversiondata.dataConversion.transform.business.receive.base.BaseBasicReceiveDataTransform;
import com.landanex.device.module.conversiondata.protocolModule.core.inter.ICommandCallBack;
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IConnStateCallBack;
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IDisConnStateCallBack;
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IReadModuleRssiCallBack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * Callbacks for connecting, disconnecting, commands and MTU are nullable, so implementations must
 * accept null there. The gather, download and RSSI calls take non-null callbacks.
 */
public interface IBaseDeviceControl {

    /**
     * 初始化 protocolModule
     */
    void init(@NotNull InitProtocolMappingBean initProtocolMappingBean);

    /**
     * 连接设备
     */
    void connDevice(@Nullable IConnStateCallBack connStateCallBack);

    /**
     * 设置通用的连接状态回调
     */
    void setCommonConnStateCallBack(@Nullable IConnStateCallBack connStateCallBack);

    /**
     * 设置当前连接使用的状态回调
     */
    void setCurrentConnStateCallBack(@Nullable IConnStateCallBack connStateCallBack);

    /**
     * 当前连接使用的状态回调 (Kotlin callers use it as property currentConnStateCallBack)
     */
    @Nullable
    IConnStateCallBack getCurrentConnStateCallBack();


    /**
     * 断开设备
     */
    void disConnDevice(@Nullable IDisConnStateCallBack disConnStateCallBack);


    /**
     *
     * @return 返回 连接状态
     */
    int getConnectionStatus();


    /**
     * 扫描 并连接
     */
    void scanAndConnectDeviceEx(@Nullable IConnStateCallBack connStateCallBack);


    void onAfterDisConnected();


    void onAfterConnected();


    /**
     * 根据指令index 和 转化后的json 数据生成 指令、然后发送
     */
    void sendCommandAndData(@Nullable String[] indexArray, @NotNull String operationCode, @NotNull String data);


    /**
     *
     *设置命令执行的回调
     * @param commandCallBack 命令执行回调
     */
    void setCommandCallback(@Nullable ICommandCallBack commandCallBack);


    /**
     * 获取发送数据的转换对象
     */
    @Nullable
    <T> T getSendDataTransform();

    /**
     * 获取接收数据的转换对象
     */
    @Nullable
    BaseBasicReceiveDataTransform getReceiveDataTransform();

    /**
     * 開啟輪詢任務
     */
    void startLoopTask();

    /**
     * 關閉輪詢任務
     */
    void stopLoopTask();


    /**
     * @return 返回 当前 devic info 信息
     */
    @Nullable UserPolymorphicDeviceBean getDeviceInfo();

    /**
     * 根據 address 配對設備
     */
    void pair(@NotNull String address);


    /**
     * 獲取當前配對狀態
     */
    boolean getPairStart(@NotNull String address);

    /**
     * 根據 address 取消配對
     */
    void unpair(@NotNull String address);

    /**
     * 根據 address 綁定
     */
    void setBind(@NotNull String address);


    /**
     * 解除綁定
     */
    void setUnBind();


    /**
     * 取消綁定
     */
    void setCancelBind();

    /**
     * 设置轮询任务间隔
     */
    void setCommonLoopTaskInterval(long block);

    /**
     * 获取设备id
     */
    @NotNull String getDeviceId();

    /**
     * 设置 mtu
     */
    void setDeviceMtu(int mtu, @Nullable IConnStateCallBack callback);

    /**
     * 关闭设备
     */
    void shutdown();

    /**
     * 获取模块 id 列表
     */
    @NotNull List<String> getModuleIds();


    /**
     * 获取设备固定信息
     */
    void getDeviceStaticInfo();


    /**
     * 升级固件
     */
    void otaUpgrade(@NotNull String filePath);

    /**
     * 恢复出厂
     */
    void restoreFactory();


    /**
     * 获取版本信息
     */
    void getVersionInfo();

    /**
     * 设备信息采集 获取版本信息
     */
    void getVersionInfoEx(@NotNull IDeviceInfoGatherCallback deviceInfoGatherCallback);

    /**
     * The return is nullable, so callers must handle the case where no gather callback is held.
     */
    @Nullable IDeviceInfoGatherCallback getDeviceInfoGatherCallback();

    /**
     * 获取设备参数信息
     */
    void getDeviceParamsInfo();


    /**
     * 获取蓝牙地址
     */
    void getBtMacAddress();


    /**
     * 获取蓝牙名称
     */
    void getBluetoothName(@NotNull String bleMac);


    /**
     * 获取sn
     */
    void getDeviceSn();


    /**
     * 设备采集sn
     */
    void getDeviceSnEx(@NotNull IDeviceInfoGatherCallback deviceInfoGatherCallback);


    /**
     * 获取所有电量信息
     */
    void getBatteryInfo();


    /**
     * 获取mac
     */
    void getDeviceMac();


    /**
     * 获取mac
     */
    void getDeviceMacEx(@NotNull IDeviceInfoGatherCallback deviceInfoGatherCallback);


    /**
     * 获取bt状态
     */
    void getBtStatus();


    /**
     * The return is nullable, so callers must check it before use.
     */
    @Nullable DeviceBurialPointCollectManage getDeviceBurialPointCollectManage();

    void downLoadFile(@NotNull String fileUrl, @Nullable String filePath, @NotNull String fileName, @NotNull DownloadCallback downloadCallback);

    /**
     * Returns nothing, so the RSSI value reaches the caller only through this non-null callback.
     */
    void readRssi(@NotNull IReadModuleRssiCallBack readModuleRssiCallBack);

    /**
     * 设置设备信息
     */
    void setDeviceInfo(@NotNull UserPolymorphicDeviceBean userPolymorphicDeviceBean);


    /**
     * 设置 devicID
     */
    void setDeviceID(@NotNull String deviceId);

    /**
     * A2DP is the standard Bluetooth audio profile. This call takes the MAC as a parameter, as
     * does disconnectA2dp.
     */
    void connectA2dp(@NotNull String mac);

    void disconnectA2dp(@NotNull String mac);

    void openA2dpProfileProxy();

    void closeA2dpProfileProxy();

    /**
     * 销毁 所有回调
     */
    void destroy();
}
