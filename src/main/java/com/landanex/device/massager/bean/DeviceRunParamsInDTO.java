/*
 * Holds one snapshot of a massager's working state: device identity, run flag, heating, infrared,
 * pulse and vibration levels, mode names and recipe IDs, switches, battery, wear status and
 * pain-tolerance values. updateParams refreshes the live subset from a heartbeat reply. isRunning
 * derives an on/off reading from the level fields. toDeviceModeFavorites copies the current
 * heating, strength, time and mode into a saved favourite. Parcelable support passes the whole
 * state through an Android Parcel, where writeToParcel and the Parcel constructor must handle the
 * same 33 fields in the same order, while equals and hashCode compare only the working settings.
 */
package com.landanex.device.massager.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants;

import java.util.Objects;

/**
 * 设备工作信息类
 */
public class DeviceRunParamsInDTO implements Parcelable {

    /**
     * updateParams takes mac and model from the caller's arguments, not from the heartbeat, and
     * neither equals, hashCode nor toString looks at them, so snapshots from two devices with the
     * same settings compare equal.
     */
    private String mac;//当前操作设备的MAC
    private String model;//当前操作设备模块名
    /**
     * updateParams sets 1 when the heartbeat run status equals the running constant, otherwise 2
     * when the device is charging, otherwise 0; isRunning does not read this value.
     */
    private int runFlag;//表示当前设备是否是运行中的状态(可充电/无)
    private int runSecond;//设备工作已运行秒数

    /**
     * Together with the two partition levels, pulseGear and infraredGear, any non-zero value here
     * makes the five-field sum in isRunning non-zero.
     */
    private int temperaturePattern = 0;//全局加热档位
    private int temperaturePartition01 = 0;//自定义加热分区档位
    private int temperaturePartition02 = 0;//自定义加热分区档位

    /**
     * Neither updateParams nor equals touches it; it changes only through its setter or a Parcel
     * round trip.
     */
    private int starUiModel = 0;



    private int infraredGear = 0;//红外档位
    private int auxiliaryHeatingGear = 0;//辅助发热档位
    private int timeLevel = 0; //时间档位
    /**
     * The 1 lasts only until a constructor finishes: the no-arg constructor resets it to 0 and the
     * Parcel constructor overwrites it with the written value.
     */
    private int pulseMode = 1;
    private int pulseGear = 0;//力度档位
    private int vibrationMode = 0;//震动模式(声音)
    private int vibrationGear = 0;//震动档位(声音)

    /**
     * Replaced on every updateParams call by the heartbeat's raw hex string; equals compares it
     * with Objects.equals, so two nulls count as equal.
     */
    private String voicePattern; //蓝牙透传声控数据 16进制字符串

    @Expose
    private String pulseModeName;


    @Expose
    private String vibrationModeName;

    @Expose
    private int pulseModeRecipeId;

    @Expose
    private int vibrationModeRecipeId;

    /**
     * updateParams leaves this flag alone, so a heartbeat never clears a pause; only setIsPause or
     * a Parcel changes it.
     */
    private boolean isPause; //是否是 暂停模式


    /**
     * These switch flags change only through setters or a Parcel; of them, only keyLockSwitch
     * takes part in equals and hashCode.
     */
    private boolean smartMassageSwitch; //智能模式开关
    private boolean bowHeadRemindSwitch;//   低头提醒开关
    private boolean bowHeadRemindState;//   低头提醒状态
    private boolean keyLockSwitch;//  按键锁
    private int coldCompressLevel = 0;// 冷敷档位
    /**
     * batteryValue and wearStatus are refreshed on each updateParams call but are left out of
     * equals, hashCode and toString.
     */
    private int batteryValue;//电池电量
    private int wearStatus; //穿戴状态
    private int bootTime;//开机时间
    private boolean painToleranceState;
    /**
     * The pain-tolerance values are never written by updateParams, yet all four take part in
     * equals and hashCode.
     */
    private int painToleranceCurrValue;
    private int painToleranceMax;
    private int painToleranceMin;

    /**
     * Sets pulse mode to 0 and both mode names to empty strings, so a freshly built instance
     * returns "" rather than null from the name getters until a setter stores null.
     */
    public DeviceRunParamsInDTO() {
        setPulseModeName("");
        setPulseMode(0);
        setVibrationModeName("");
        setVibrationGear(0);
    }

    /**
     * Builds a new favourite from the current levels: temperaturePattern and the two partitions
     * become the heating levels, pulseGear the strength level, plus timeLevel, pulseMode and
     * pulseModeName; the caller supplies device ID, mode ID, recipe ID and display name.
     * Vibration, infrared, cold-compress and switch settings are not carried over.
     */
    public DeviceModeFavorites toDeviceModeFavorites(Long deviceId, Integer modeId, Integer recipeId, String name) {
        DeviceModeFavorites dto = new DeviceModeFavorites();
        dto.setHeatingLevel(this.temperaturePattern);
        dto.setHeating01Level(this.temperaturePartition01);
        dto.setHeating02Level(this.temperaturePartition02);
        dto.setStrengthLevel(this.pulseGear);
        dto.setTimeLevel(this.timeLevel);
        dto.setMode(this.pulseMode);
        dto.setModeName(this.pulseModeName);
        dto.setName(name);
        dto.setModeId(modeId);
        dto.setDeviceId(deviceId);
        dto.setRecipeId(recipeId);
        return dto;
    }


    public int getRunFlag() {
        return runFlag;
    }

    public int getRunSecond() {
        return runSecond;
    }


    public void setRunFlag(int runFlag) {
        this.runFlag = runFlag;
    }

    public void setRunSecond(int runSecond) {
        this.runSecond = runSecond;
    }

    public int getTimeLevel() {
        return timeLevel;
    }

    public void setTimeLevel(int timeLevel) {
        this.timeLevel = timeLevel;
    }

    public String getVoicePattern() {
        return voicePattern;
    }

    public void setVoicePattern(String voicePattern) {
        this.voicePattern = voicePattern;
    }


    public String getPulseModeName() {
        return pulseModeName;
    }

    public void setPulseModeName(String pulseModeName) {
        this.pulseModeName = pulseModeName;
    }

    public String getVibrationModeName() {
        return vibrationModeName;
    }

    public void setVibrationModeName(String vibrationModeName) {
        this.vibrationModeName = vibrationModeName;
    }

    public int getPulseModeRecipeId() {
        return pulseModeRecipeId;
    }

    public void setPulseModeRecipeId(int pulseModeRecipeId) {
        this.pulseModeRecipeId = pulseModeRecipeId;
    }

    public int getVibrationModeRecipeId() {
        return vibrationModeRecipeId;
    }

    public void setVibrationModeRecipeId(int vibrationModeRecipeId) {
        this.vibrationModeRecipeId = vibrationModeRecipeId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getTemperaturePattern() {
        return temperaturePattern;
    }

    public void setTemperaturePattern(int temperaturePattern) {
        this.temperaturePattern = temperaturePattern;
    }

    public int getTemperaturePartition01() {
        return temperaturePartition01;
    }

    public void setTemperaturePartition01(int temperaturePartition01) {
        this.temperaturePartition01 = temperaturePartition01;
    }

    public int getTemperaturePartition02() {
        return temperaturePartition02;
    }

    public void setTemperaturePartition02(int temperaturePartition02) {
        this.temperaturePartition02 = temperaturePartition02;
    }

    public int getStarUiModel() {
        return starUiModel;
    }

    public void setStarUiModel(int starUiModel) {
        this.starUiModel = starUiModel;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getInfraredGear() {
        return infraredGear;
    }

    public void setInfraredGear(int infraredGear) {
        this.infraredGear = infraredGear;
    }

    public int getAuxiliaryHeatingGear() {
        return auxiliaryHeatingGear;
    }

    public void setAuxiliaryHeatingGear(int auxiliaryHeatingGear) {
        this.auxiliaryHeatingGear = auxiliaryHeatingGear;
    }

    public int getPulseMode() {
        return pulseMode;
    }

    public void setPulseMode(int pulseMode) {
        this.pulseMode = pulseMode;
    }


    public int getPulseGear() {
        return pulseGear;
    }

    public void setPulseGear(int pulseGear) {
        this.pulseGear = pulseGear;
    }

    public int getVibrationMode() {
        return vibrationMode;
    }

    public void setVibrationMode(int vibrationMode) {
        this.vibrationMode = vibrationMode;
    }

    public int getVibrationGear() {
        return vibrationGear;
    }

    public void setVibrationGear(int vibrationGear) {
        this.vibrationGear = vibrationGear;
    }

    public void setIsPause(boolean pause) {
        isPause = pause;
    }

    public boolean getIsPause() {
        return isPause;
    }

    /**
     * Adds pulseGear, temperaturePattern, infraredGear and both partitions and reports running
     * when the total is non-zero: pulseGear 3 with the rest 0 sums to 3, giving true; all zero
     * gives false. runFlag, vibration, auxiliary heating and cold-compress levels play no part.
     */
    public boolean isRunning() {
        boolean state = false;
        state = this.pulseGear + this.temperaturePattern + this.infraredGear +
                this.temperaturePartition01 + this.temperaturePartition02 == 0;
        return !state;
    }

    public boolean isSmartMassageSwitch() {
        return smartMassageSwitch;
    }

    public void setSmartMassageSwitch(boolean smartMassageSwitch) {
        this.smartMassageSwitch = smartMassageSwitch;
    }

    public boolean isBowHeadRemindSwitch() {
        return bowHeadRemindSwitch;
    }

    public void setBowHeadRemindSwitch(boolean bowHeadRemindSwitch) {
        this.bowHeadRemindSwitch = bowHeadRemindSwitch;
    }

    public boolean isBowHeadRemindState() {
        return bowHeadRemindState;
    }

    public void setBowHeadRemindState(boolean bowHeadRemindState) {
        this.bowHeadRemindState = bowHeadRemindState;
    }

    public boolean isKeyLockSwitch() {
        return keyLockSwitch;
    }

    public void setKeyLockSwitch(boolean keyLockSwitch) {
        this.keyLockSwitch = keyLockSwitch;
    }

    public int getBatteryValue() {
        return batteryValue;
    }

    public void setBatteryValue(int batteryValue) {
        this.batteryValue = batteryValue;
    }

    public int getWearStatus() {
        return wearStatus;
    }

    public void setWearStatus(int wearStatus) {
        this.wearStatus = wearStatus;
    }

    public int getColdCompressLevel() {
        return coldCompressLevel;
    }

    public void setColdCompressLevel(int coldCompressLevel) {
        this.coldCompressLevel = coldCompressLevel;
    }

    public int getBootTime() {
        return bootTime;
    }

    public void setBootTime(int bootTime) {
        this.bootTime = bootTime;
    }

    public boolean isPainToleranceState() {
        return painToleranceState;
    }

    public void setPainToleranceState(boolean painToleranceState) {
        this.painToleranceState = painToleranceState;
    }

    public int getPainToleranceCurrValue() {
        return painToleranceCurrValue;
    }

    public void setPainToleranceCurrValue(int painToleranceCurrValue) {
        this.painToleranceCurrValue = painToleranceCurrValue;
    }

    public int getPainToleranceMax() {
        return painToleranceMax;
    }

    public void setPainToleranceMax(int painToleranceMax) {
        this.painToleranceMax = painToleranceMax;
    }

    public int getPainToleranceMin() {
        return painToleranceMin;
    }

    public void setPainToleranceMin(int painToleranceMin) {
        this.painToleranceMin = painToleranceMin;
    }

    @Override
    public String toString() {
        // Prints the working settings, switch states and pain-tolerance values; identity, run
        // flag, run seconds, timeLevel, battery and wear status are not included.
        return "DeviceRunParamsInDTO{" +
                "temperaturePattern=" + temperaturePattern +
                "'temperaturePartition01=" + temperaturePartition01 +
                "'temperaturePartition02=" + temperaturePartition02 +
                "', infraredGear=" + infraredGear +
                "', auxiliaryHeatingGear=" + auxiliaryHeatingGear +
                "', pulseMode=" + pulseMode +
                "', pulseGear=" + pulseGear +
                "', vibrationMode=" + vibrationMode +
                "', vibrationGear=" + vibrationGear +
                "', voicePattern='" + voicePattern +
                "', pulseModeName='" + pulseModeName +
                "', vibrationModeName='" + vibrationModeName +
                "', pulseModeRecipeId='" + pulseModeRecipeId +
                "', vibrationModeRecipeId='" + vibrationModeRecipeId +
                "', isPause=" + isPause +
                "', smartMassageSwitch=" + smartMassageSwitch +
                "', keyLockSwitch=" + keyLockSwitch +
                "',coldCompressLevel=" + coldCompressLevel +
                "',bootTime=" + bootTime +
                "',painToleranceState=" + painToleranceState +
                "',painToleranceCurrValue=" + painToleranceCurrValue +
                "',painToleranceMax=" + painToleranceMax +
                "',painToleranceMin=" + painToleranceMin +
                "'}";
    }

    /**
     * Compares 22 working-setting fields; mac, model, runFlag, runSecond, starUiModel, timeLevel,
     * smartMassageSwitch, both bow-head flags, batteryValue and wearStatus are ignored, so
     * snapshots that differ only in these are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceRunParamsInDTO that = (DeviceRunParamsInDTO) o;
        return !(temperaturePattern != that.temperaturePattern ||
                temperaturePartition01 != that.temperaturePartition01 ||
                temperaturePartition02 != that.temperaturePartition02 ||
                infraredGear != that.infraredGear ||
                auxiliaryHeatingGear != that.auxiliaryHeatingGear ||
                pulseMode != that.pulseMode ||
                pulseGear != that.pulseGear ||
                vibrationMode != that.vibrationMode ||
                vibrationGear != that.vibrationGear ||
                !Objects.equals(voicePattern, that.voicePattern) ||
                !Objects.equals(pulseModeName, that.pulseModeName) ||
                !Objects.equals(vibrationModeName, that.vibrationModeName) ||
                pulseModeRecipeId != that.pulseModeRecipeId ||
                vibrationModeRecipeId != that.vibrationModeRecipeId ||
                !Objects.equals(isPause, that.isPause) ||
                !Objects.equals(keyLockSwitch, that.keyLockSwitch) ||
                this.coldCompressLevel != that.coldCompressLevel ||
                this.bootTime != that.bootTime ||
                this.painToleranceState != that.painToleranceState ||
                this.painToleranceCurrValue != that.painToleranceCurrValue ||
                this.painToleranceMax != that.painToleranceMax ||
                this.painToleranceMin != that.painToleranceMin);
    }

    /**
     * Hashes exactly the 22 fields equals compares; a field added to one must be added to the
     * other so that equal objects keep equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(temperaturePattern, temperaturePartition01, temperaturePartition02,
                infraredGear, auxiliaryHeatingGear, pulseMode, pulseGear, vibrationMode, vibrationGear,
                voicePattern, pulseModeName, vibrationModeName, pulseModeRecipeId, vibrationModeRecipeId, isPause,
                keyLockSwitch, coldCompressLevel, bootTime, painToleranceState, painToleranceCurrValue,
                painToleranceMax, painToleranceMin
        );
    }

    /**
     * Refreshes run flag, run seconds, the three heating levels, timeLevel, pulse mode and gear,
     * voice data, battery and wear status, plus the mac and model passed in. Infrared, auxiliary
     * heating, vibration, mode names, recipe IDs, pause and switch states keep their earlier
     * values. info must not be null, since its getters are called at once.
     */
    public void updateParams(RspHeartBeatInfo info, String mac, String model) {

        // Running is tested before charging, so a heartbeat reporting both yields 1, not 2.
        if (info.getRunStatus() == WearConstants.RunState.RUNNING_RUN_STATUS) {
            this.runFlag = 1;
        } else if (info.isCharging()) {
            //可充电
            this.runFlag = 2;
        } else {
            this.runFlag = 0;
        }

        this.runSecond = info.getRunSecond();
        this.mac = mac;
        this.model = model;

        this.temperaturePattern = info.getCurrTemperature();
        this.temperaturePartition01 = info.getTemperaturePartition01();
        this.temperaturePartition02 = info.getTemperaturePartition02();
        // timeLevel receives the heartbeat's work-time minute value unchanged, so the same field
        // holds that minute count after any update.
        this.timeLevel = info.getWorkTimeMinute();
        this.pulseMode = info.getMode();
        this.pulseGear = info.getPulseGears();

        this.voicePattern = info.getRawVoiceVibrateDataHex();

        this.batteryValue = info.getElectricity();

        this.wearStatus = info.getDeviceWearStatus();

    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 33 values; the Parcel constructor reads them back in exactly this order with matching
     * String, int and boolean calls, so a new field must be added at the same position in both or
     * every later value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mac);
        dest.writeString(this.model);
        dest.writeInt(this.runFlag);
        dest.writeInt(this.runSecond);
        dest.writeInt(this.temperaturePattern);
        dest.writeInt(this.temperaturePartition01);
        dest.writeInt(this.temperaturePartition02);
        dest.writeInt(this.starUiModel);
        dest.writeInt(this.infraredGear);
        dest.writeInt(this.auxiliaryHeatingGear);
        dest.writeInt(this.timeLevel);
        dest.writeInt(this.pulseMode);
        dest.writeInt(this.pulseGear);
        dest.writeInt(this.vibrationMode);
        dest.writeInt(this.vibrationGear);
        dest.writeString(this.voicePattern);
        dest.writeInt(this.batteryValue);
        dest.writeInt(this.wearStatus);
        dest.writeString(this.pulseModeName);
        dest.writeString(this.vibrationModeName);
        dest.writeInt(this.pulseModeRecipeId);
        dest.writeInt(this.vibrationModeRecipeId);
        dest.writeBoolean(this.isPause);
        dest.writeBoolean(this.bowHeadRemindSwitch);
        dest.writeBoolean(this.bowHeadRemindState);
        dest.writeBoolean(this.smartMassageSwitch);
        dest.writeBoolean(this.keyLockSwitch);
        dest.writeInt(this.coldCompressLevel);
        dest.writeInt(this.bootTime);
        dest.writeBoolean(this.painToleranceState);
        dest.writeInt(this.painToleranceCurrValue);
        dest.writeInt(this.painToleranceMax);
        dest.writeInt(this.painToleranceMin);
    }

    /**
     * Reached through CREATOR; it assigns every field from the Parcel, so the no-arg constructor's
     * defaults do not apply and the name strings come back as written, null included.
     */
    protected DeviceRunParamsInDTO(Parcel in) {
        this.mac = in.readString();
        this.model = in.readString();
        this.runFlag = in.readInt();
        this.runSecond = in.readInt();
        this.temperaturePattern = in.readInt();
        this.temperaturePartition01 = in.readInt();
        this.temperaturePartition02 = in.readInt();
        this.starUiModel = in.readInt();
        this.infraredGear = in.readInt();
        this.auxiliaryHeatingGear = in.readInt();
        this.timeLevel = in.readInt();
        this.pulseMode = in.readInt();
        this.pulseGear = in.readInt();
        this.vibrationMode = in.readInt();
        this.vibrationGear = in.readInt();
        this.voicePattern = in.readString();
        this.batteryValue = in.readInt();
        this.wearStatus = in.readInt();
        this.pulseModeName = in.readString();
        this.vibrationModeName = in.readString();
        this.pulseModeRecipeId = in.readInt();
        this.vibrationModeRecipeId = in.readInt();
        this.isPause = in.readBoolean();
        this.bowHeadRemindSwitch = in.readBoolean();
        this.bowHeadRemindState = in.readBoolean();
        this.smartMassageSwitch = in.readBoolean();
        this.keyLockSwitch = in.readBoolean();
        this.coldCompressLevel = in.readInt();
        this.bootTime = in.readInt();
        this.painToleranceState = in.readBoolean();
        this.painToleranceCurrValue = in.readInt();
        this.painToleranceMax = in.readInt();
        this.painToleranceMin = in.readInt();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances from a Parcel;
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<DeviceRunParamsInDTO> CREATOR = new Creator<DeviceRunParamsInDTO>() {
        @Override
        public DeviceRunParamsInDTO createFromParcel(Parcel source) {
            return new DeviceRunParamsInDTO(source);
        }

        @Override
        public DeviceRunParamsInDTO[] newArray(int size) {
            return new DeviceRunParamsInDTO[size];
        }
    };
}
