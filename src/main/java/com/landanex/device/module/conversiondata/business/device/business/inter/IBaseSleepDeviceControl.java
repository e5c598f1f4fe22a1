package com.landanex.device.module.conversiondata.business.device.business.inter;

import com.landanex.device.module.conversiondata.business.device.callback.SleepProductV2OffLineDataCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * describe：助眠设备通用指令
 */
public interface IBaseSleepDeviceControl extends IBaseDeviceControl {

    /**
     * 开始心跳
     */
    void startLoopHeartBeat(@NotNull String json);

    /**
     * 结束心跳
     */
    void stopLoopHeartBeat();

    /**
     * 发送单次心跳
     */
    void sendSingleHeartBeat();

    /**
     * 设置关机语音模式
     */
    void setShutdownVoiceMode(@NotNull String json);

    /**
     * 设置语音状态
     */
    void setVoiceState(@NotNull String json);

    /**
     * 设置灯光档位
     */
    void setLampLevel(@NotNull String json);

    /**
     * 设置整脊时间
     */
    void setChiropracticTime(@NotNull String json);

    /**
     * 查询设备运行记录
     */
    void queryDeviceRunLog(@NotNull String json);

    /**
     * 设置试听音乐播放状态
     */
    void setAuditionMusicPlayState(@NotNull String json);

    /**
     * 设置音乐播放限制状态
     */
    void setMusicLimitStatus(@NotNull String json);

    /**
     * 开始循环设置音乐播放限制状态
     */
    void startLoopMusicLimitStatus(@NotNull String json);

    /**
     * 停止循环设置音乐播放限制状态
     */
    void stopLoopMusicLimitStatus();

    /**
     * 设置音乐播放状态
     */
    void setMusicPlayState(@NotNull String json);

    /**
     * 设置音乐播放的索引
     */
    void setMusicPlayIndex(@NotNull String json);

    /**
     * 获取离线记录
     */
    void getOffLineRecords(@NotNull String json);

    /**
     * 获取离线记录，结果通过回调返回
     */
    void getOffLineRecordsEx(@NotNull String json, @NotNull SleepProductV2OffLineDataCallback callback);

    /**
     * 当前的离线数据回调
     */
    @Nullable
    SleepProductV2OffLineDataCallback getSleepProductV2OffLineDataCallback();

    /**
     * 查询离线记录
     */
    void queryOffLineRecords(@NotNull String json);

    /**
     * 查询离线记录，结果通过回调返回
     */
    void queryOffLineRecordsEx(@NotNull String json, @NotNull SleepProductV2OffLineDataCallback callback);

    /**
     * 同步离线数据结果
     */
    void syncOffLineDataResult(@NotNull String json);

    /**
     * 同步离线数据结果，结果通过回调返回
     */
    void syncOffLineDataResultEx(@NotNull String json, @NotNull SleepProductV2OffLineDataCallback callback);

    /**
     * 查询设备闹钟参数
     */
    void getDeviceAlarmClockData(@NotNull String json);

    /**
     * 设置设备闹钟
     */
    void setDeviceAlarmClock(@NotNull String json);
}
