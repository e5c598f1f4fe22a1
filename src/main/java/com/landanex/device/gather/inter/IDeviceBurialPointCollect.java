package com.landanex.device.gather.inter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * @description 设备埋点相关接口
 */
public interface IDeviceBurialPointCollect {

    /**
     * 开启
     */
    void open();

    /**
     * 关闭
     */
    void close();

    /**
     * @param params 心跳埋点参数
     * @description 接收到心跳埋点
     */
    void receiveHeartBeat(@NotNull Map<String, ? extends Object> params);

    /**
     * @param params 连接延迟、rssi埋点参数
     * @description 立即上送 连接延迟、rssi埋点数据
     */
    void updateRightNow(@NotNull Map<String, ? extends Object> params);

    /**
     * @param params 通讯延迟埋点参数
     * @description 延迟上送通讯延迟埋点数据
     */
    void updateDelay(@NotNull Map<String, ? extends Object> params);

    /**
     * @description 同步设备信号
     */
    void syncDeviceSignal(@NotNull String deviceSignal);
}
