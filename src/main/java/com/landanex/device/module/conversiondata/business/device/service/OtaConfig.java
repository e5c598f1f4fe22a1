package com.landanex.device.module.conversiondata.business.device.service;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each setter returns this, so calls can be chained. needRetry and responseFrameSize stay null
 * until set, which separates unset from false or zero. retryMaxCount defaults to 5.
 */
public final class OtaConfig {

    /** 是否需要重试机制 */
    @Nullable
    private Boolean needRetry;
    /** 响应帧大小 */
    @Nullable
    private Integer responseFrameSize;
    /** 当前重试次数 */
    private int currentRetryCount;
    /** 最大重试次数 */
    private int retryMaxCount = 5;

    /**
     * 设置是否需要重试机制
     *
     * @param needRetry 是否需要重试
     * @return 配置类
     */
    @NotNull
    public final OtaConfig setNeedRetry(boolean needRetry) {
        this.needRetry = needRetry;
        return this;
    }

    /**
     * 设置响应帧大小
     *
     * @param responseFrameSize 响应帧大小
     * @return 配置类
     */
    @NotNull
    public final OtaConfig setResponseFrameSize(int responseFrameSize) {
        this.responseFrameSize = responseFrameSize;
        return this;
    }

    /**
     * 设置最大重试次数
     *
     * @param retryMaxCount 最大重试次数
     * @return 配置类
     */
    @NotNull
    public final OtaConfig setRetryMaxCount(int retryMaxCount) {
        this.retryMaxCount = retryMaxCount;
        return this;
    }
}
