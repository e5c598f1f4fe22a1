package com.landanex.device.module.conversiondata.business.device.business.inter;

import org.jetbrains.annotations.NotNull;

/**
 * describe：按摩仪通用指令
 */
public interface IBasePainDeviceControl extends IBaseDeviceControl {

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
     * 设置震动模式
     */
    void setVibrateMode(@NotNull String json);

    /**
     * 设置震动状态
     */
    void setVibrateState(@NotNull String json);

    /**
     * 设置震动强度
     */
    void setVibrateLevel(@NotNull String json);

    /**
     * 设置功能定时时间
     */
    void setFunctionTime(@NotNull String json);

    /**
     * 设置关机语音模式
     */
    void setShutdownVoiceMode(@NotNull String json);

    /**
     * 设置阻抗检测语音提醒开关
     */
    void setImpedanceDetectionVoiceSwitch(@NotNull String json);

    /**
     * 设置UI风格
     */
    void setUIStyleMode(@NotNull String json);

    /**
     * 获取手法信息
     */
    void getTechniqueInfo(@NotNull String json);

    /**
     * 安装手法
     */
    void installTechnique(@NotNull String json);

    /**
     * 删除手法
     */
    void deleteTechnique(@NotNull String json);

    /**
     * 设置 气囊模式
     */
    void setAirbagMode(@NotNull String json);

    /**
     * 设置语音状态
     */
    void setVoiceState(@NotNull String json);

    /**
     * 设置灯光档位
     */
    void setLampLevel(@NotNull String json);

    /**
     * 设置震动运行状态
     */
    void setVibrateRunState(@NotNull String json);

    /**
     * 设置气囊档位
     */
    void setAirBagLevel(@NotNull String json);

    /**
     * 设置冷敷档位
     */
    void setColdCompressLevel(@NotNull String json);

    /**
     * 设置热敷档位
     */
    void setHotCompressLevels(@NotNull String json);

    /**
     * 设置整脊时间
     */
    void setChiropracticTime(@NotNull String json);

    /**
     * 设置脉冲档位
     */
    void setPulseLevel(@NotNull String json);

    /**
     * 设置脉冲模式
     */
    void setPulseMode(@NotNull String json);
}
