package com.landanex.device.module.conversiondata.business.device.service;

import org.jetbrains.annotations.NotNull;

/**
 * 这里定义了 OTA 升级服务的基础接口，用于启动、管理和配置 OTA 升级任务。
 */
public interface IOtaService {

    /**
     * 启动 OTA 升级任务
     *
     * @param stateCallBack 用于监听 OTA 状态变化的回调接口
     */
    void startOtaTask(@NotNull OtaStateCallBack stateCallBack);

    /**
     * 设置 OTA 升级的配置信息
     *
     * @param config OTA 配置对象，可以配置是否重试、最大重试次数、响应帧大小等信息
     */
    void setOtaConfig(@NotNull OtaConfig config);

    /**
     * 发起开始 OTA 升级请求
     */
    void sendStartOtaRequest();

    /**
     * 发送 OTA 升级包数据给设备
     */
    void sendOtaToDevice();

}
