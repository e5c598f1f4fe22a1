/*
 * Extends the basic device-parse callbacks with sixteen more, giving thirty abstract methods that
 * an implementer must supply. Every one receives the same seven arguments as the basic callbacks.
 * Six of them (sendSingleHeartBeat, setFunctionTime, setChiropracticTime, setLampLevel,
 * setShutdownVoiceMode and setVoiceState) match IBasePainDataParse exactly. One class can
 * therefore implement both interfaces with a single body for each.
 */
package com.landanex.device.module.conversiondata.business.device.parser.inter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 设备数据解析接口
 */
public interface IBaseSleepDataParse extends IBaseBasicDataParse{
    /**
     * Same signature as the heartbeat callback in IBasePainDataParse. The getBtMacAddress callback
     * below is separate from the inherited getDeviceMac, so an implementer supplies both.
     */
    void sendSingleHeartBeat(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * 获取离线记录
     * */
    void getOffLineRecords(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * 查询离线记录
     * */
    void queryOffLineRecords(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * 同步离线结果参数
     * */
    void syncOffLineResult(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * 获取蓝牙MAC
     * */
    void getBtMacAddress(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * 获取蓝牙模块状态
     * */
    void getBtStatus(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * 获取设备闹钟数据
     * */
    void getDeviceAlarmClockData(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * 设置设备系统闹钟
     * */
    void setDeviceAlarmClock(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * setFunctionTime and setChiropracticTime have no Javadoc here and match the pain interface's
     * declarations parameter for parameter.
     */
    void setFunctionTime(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    void setChiropracticTime(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * 设置灯光
     * */
    void setLampLevel(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * The three music callbacks (play state, play index and play limit state) exist only in this
     * interface, not in IBasePainDataParse or the basic one.
     */
    void setMusicPlayState(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    void setMusicPlayIndex(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    void setMusicPlayLimitState(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * As in IBasePainDataParse, this callback and setVoiceState close the interface. In a class
     * implementing both, one method serves calls made through either type.
     */
    void setShutdownVoiceMode(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * 设置系统语音开关
     * */
    void setVoiceState(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);
}
