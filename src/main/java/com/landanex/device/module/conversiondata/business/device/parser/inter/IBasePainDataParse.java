/*
 * Extends the basic device-parse callback interface with twenty-two more callbacks, so an
 * implementer must provide all thirty-six abstract methods, since none has a default body. Every
 * callback takes the same seven arguments: the device address and product name, a success flag, an
 * int named s2CodeErrorBitLength, the full frame as a string, and two nullable command strings.
 * Six of these callbacks share name and signature with IBaseSleepDataParse. A class implementing
 * both interfaces therefore supplies one body that serves calls through either.
 */
package com.landanex.device.module.conversiondata.business.device.parser.inter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IBasePainDataParse extends IBaseBasicDataParse{
    /**
     * Same signature as the heartbeat callback in IBaseSleepDataParse, so one implementation in a
     * class implementing both receives calls made through either interface.
     */
    void sendSingleHeartBeat(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    void getTechniqueInfo(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * setFunctionTime and setChiropracticTime below also appear with identical parameters in
     * IBaseSleepDataParse, so each needs only one body in a class that implements both.
     */
    void setFunctionTime(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    void setChiropracticTime(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    void massageTimeOutReminder(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * 设置气囊模式
     */
    void setAirbagMode(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * 设置气囊按摩强度
     */
    void setAirBagLevel(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * The vibrate group has four separate callbacks: level, mode, run state and state. The
     * interface gives them no shared entry point, so each needs its own handler.
     */
    void setVibrateLevel(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    void setVibrateMode(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * The hot-compress counterpart below is named in the plural, setHotCompressLevels, so code
     * that calls or overrides it must use that exact name.
     */
    void setColdCompressLevel(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    void setVibrateRunState(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    void setVibrateState(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * installTechnique is singular while its removal counterpart is deleteTechniques, plural. Each
     * is a separate abstract method that must be implemented.
     */
    void installTechnique(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    void deleteTechniques(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * setPulseLevel here and setPulseMode near the end are two distinct callbacks, one per
     * setting.
     */
    void setPulseLevel(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * Also declared in IBaseSleepDataParse with the same parameters, so a class implementing both
     * needs a single method for both.
     */
    void setLampLevel(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    void setHotCompressLevels(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    void setUIStyleMode(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    void setImpedanceDetectionVoiceSwitch(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * This callback and setVoiceState below are the last two shared with IBaseSleepDataParse, each
     * with an identical signature there.
     */
    void setShutdownVoiceMode(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * 设置脉冲频率
     */
    void setPulseMode(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);

    /**
     * 设置系统语音开关
     */
    void setVoiceState(@NotNull String address, @NotNull String productName, boolean isSuccess, int s2CodeErrorBitLength, @NotNull String fullFrameData, @Nullable String oneCmd, @Nullable String secondCmd);
}
