/*
 * Holds the decoded fields of one heartbeat reply from the device. These are run status, run time,
 * work time, mode, pulse gear, the temperature setting and two partition temperatures, vibration
 * level, battery, wear state, product model and the raw vibration bytes as hex. It only stores
 * values set by the caller and returns them. Nothing here checks ranges or derives one field from
 * another.
 */
package com.king.bluetooth.protocol.neck.message.bean;

import com.king.bluetooth.protocol.neck.bean.VoiceVibrateInfo;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

public class HeartbeatRspInfo {

    /**
     * 运行状态
     */
    private CmdUtils.RunStatus runStatus;
    /**
     * 设备运行秒数
     */
    private short runSecond;
    /**
     * 工作时长(分钟)
     */
    private int workTimeMinute;
    /**
     * 当前模式
     */
    private int mode;
    /**
     * 脉冲档位
     */
    private int pulseGears;
    /**
     * 温度设置值
     */
    private int temperature;
    /**
     * 温度分区一
     */
    private int temperaturePartition01;
    /**
     * 温度分区二
     */
    private int temperaturePartition02;
    /**
     * 语音震感等级
     */
    private VoiceVibrateInfo voiceVibrateInfo;
    /**
     * 电量值
     */
    private byte electricity;
    /**
     * 设备穿戴状态
     */
    private byte deviceWearStatus;
    /**
     * 产品型号
     */
    private String productModel = "";

    /**
     * Keeps the vibration bytes as a hex string next to the decoded VoiceVibrateInfo; unlike
     * productModel it starts as null.
     */
    private String rawVoiceVibrateDataHex;

    /**
     * Returned as a signed byte, so a raw value 0xFF reads as -1; comparing against unsigned codes
     * needs value & 0xFF.
     */
    public byte getDeviceWearStatus() {
        return deviceWearStatus;
    }

    /**
     * Signed byte, so a stored 0xC8 reads back as -56; only 0 to 127 keep their unsigned value.
     */
    public byte getElectricity() {
        return electricity;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Starts as an empty string rather than null, so it stays non-null unless a caller sets null.
     */
    public String getProductModel() {
        return productModel;
    }

    public int getPulseGears() {
        return pulseGears;
    }

    public String getRawVoiceVibrateDataHex() {
        return rawVoiceVibrateDataHex;
    }

    /**
     * As a short this holds at most 32767 seconds, about 9 hours 6 minutes; larger counts wrap
     * negative when narrowed into it.
     */
    public short getRunSecond() {
        return runSecond;
    }

    /**
     * Null until setRunStatus is called, and voiceVibrateInfo is the same; toString then prints
     * "null" for them.
     */
    public CmdUtils.RunStatus getRunStatus() {
        return runStatus;
    }

    public int getTemperature() {
        return temperature;
    }

    public int getTemperaturePartition01() {
        return temperaturePartition01;
    }

    public int getTemperaturePartition02() {
        return temperaturePartition02;
    }

    public VoiceVibrateInfo getVoiceVibrateInfo() {
        return voiceVibrateInfo;
    }

    public int getWorkTimeMinute() {
        return workTimeMinute;
    }

    public void setDeviceWearStatus(byte deviceWearStatus) {
        this.deviceWearStatus = deviceWearStatus;
    }

    public void setElectricity(byte electricity) {
        this.electricity = electricity;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public void setPulseGears(int pulseGears) {
        this.pulseGears = pulseGears;
    }

    public void setRawVoiceVibrateDataHex(String rawVoiceVibrateDataHex) {
        this.rawVoiceVibrateDataHex = rawVoiceVibrateDataHex;
    }

    public void setRunSecond(short runSecond) {
        this.runSecond = runSecond;
    }

    public void setRunStatus(CmdUtils.RunStatus runStatus) {
        this.runStatus = runStatus;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setTemperaturePartition01(int temperaturePartition01) {
        this.temperaturePartition01 = temperaturePartition01;
    }

    public void setTemperaturePartition02(int temperaturePartition02) {
        this.temperaturePartition02 = temperaturePartition02;
    }

    public void setVoiceVibrateInfo(VoiceVibrateInfo voiceVibrateInfo) {
        this.voiceVibrateInfo = voiceVibrateInfo;
    }

    public void setWorkTimeMinute(int workTimeMinute) {
        this.workTimeMinute = workTimeMinute;
    }

    /**
     * Quotes the two string fields and prints the byte fields as signed decimals.
     */
    @Override
    public String toString() {
        return "HeartbeatRspInfo{" +
                "runStatus=" + runStatus +
                ", runSecond=" + runSecond +
                ", workTimeMinute=" + workTimeMinute +
                ", mode=" + mode +
                ", pulseGears=" + pulseGears +
                ", temperature=" + temperature +
                ", temperaturePartition01=" + temperaturePartition01 +
                ", temperaturePartition02=" + temperaturePartition02 +
                ", voiceVibrateInfo=" + voiceVibrateInfo +
                ", electricity=" + electricity +
                ", deviceWearStatus=" + deviceWearStatus +
                ", productModel='" + productModel + '\'' +
                ", rawVoiceVibrateDataHex='" + rawVoiceVibrateDataHex + '\'' +
                '}';
    }
}
