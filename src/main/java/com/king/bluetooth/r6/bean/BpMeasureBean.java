/*
 * Decodes one blood pressure and blood oxygen measurement frame through the static parseCmd, using
 * ByteUtil converters from an outside library; everything else is plain getters and setters. The
 * frame offsets are: bytes 0-3 led4, 4 status, 5 progress, 6-7 heart, 8 systolic, 9 diastolic,
 * 10-11 spo2, 12-13 r, 14 pulse flag, 15-16 lbl and 17 oxygen confidence.
 */
package com.king.bluetooth.r6.bean;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.Arrays;

/**
 * 血压血氧测量过程 字节解析
 *
 */

public class BpMeasureBean
{
    //进度值
    private int progress;

    //心率值 心率=解析值/10
    private int heart;

    //收缩压
    private int sbPressure;

    //舒张压
    private int dbPressure;

    //血氧
    private int spo2;

    private int r;

    //脉象标记
    private int pulseFlag;

    private int lbl;

    //血氧可信度
    private int so2Conf;

    /**
     * parseCmd only fills led4; led1 to led3 stay 0 unless set through their setters.
     */
    private int led1;
    private int led2;
    private int led3;
    private int led4;

    //时间戳
    private int timeStamp;

    private int bpStatus;

    /**
     * The timestamp comes from the caller, not from the frame; bytes past the twentieth are
     * ignored.
     */
    public static BpMeasureBean parseCmd(byte[] bytes,int timeStamp) {
        BpMeasureBean data = new BpMeasureBean();

        // A frame shorter than 20 bytes returns an object whose fields are all zero, timestamp
        // included.
        if (bytes.length < 20) {
            return data;
        } else {

            int led4 = ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 0, 4));
            int bpStatus = ByteUtil.bytesToIntBp(Arrays.copyOfRange(bytes, 4, 5));
            int progress = ByteUtil.bytesToIntBp(Arrays.copyOfRange(bytes, 5, 6));
            int heart = ByteUtil.bytesToIntBp(Arrays.copyOfRange(bytes, 6, 8));
            int sbPressure = ByteUtil.bytesToIntBp(Arrays.copyOfRange(bytes, 8, 9));
            int dbPressure = ByteUtil.bytesToIntBp(Arrays.copyOfRange(bytes, 9, 10));
            int spo2 = ByteUtil.bytesToIntBp(Arrays.copyOfRange(bytes, 10, 12));
            int r = ByteUtil.bytesToIntBp(Arrays.copyOfRange(bytes, 12, 14));
            int pulseFlag = ByteUtil.bytesToIntBp(Arrays.copyOfRange(bytes, 14, 15));
            int lbl = ByteUtil.bytesToIntBp(Arrays.copyOfRange(bytes, 15, 17));
            int so2Conf = ByteUtil.bytesToIntBp(Arrays.copyOfRange(bytes, 17, 18));
            ByteUtil.bytesToIntBp(Arrays.copyOfRange(bytes, 18, 19));
            ByteUtil.bytesToIntBp(Arrays.copyOfRange(bytes, 19, 20));


            data.setProgress(progress);
            // Integer division drops the fraction: a raw value of 725 becomes 72.
            data.setHeart(heart/10);
            data.setSbPressure(sbPressure);
            data.setDbPressure(dbPressure);
            data.setSpo2(spo2);
            data.setR(r);
            data.setPulseFlag(pulseFlag);
            data.setLbl(lbl);
            data.setSo2Conf(so2Conf);
            data.setTimeStamp(timeStamp);
            data.setBpStatus(bpStatus);
            data.setLed4(led4);
        }


        return data;
    }

    public int getBpStatus() {
        return bpStatus;
    }

    public int getDbPressure() {
        return dbPressure;
    }

    public int getHeart() {
        return heart;
    }

    public int getLbl() {
        return lbl;
    }

    public int getLed1() {
        return led1;
    }

    public int getLed2() {
        return led2;
    }

    public int getLed3() {
        return led3;
    }

    public int getLed4() {
        return led4;
    }

    /**
     * 测量进度
     */
    public int getProgress() {
        return progress;
    }

    public int getPulseFlag() {
        return pulseFlag;
    }

    public int getR() {
        return r;
    }

    public int getSbPressure() {
        return sbPressure;
    }

    public int getSo2Conf() {
        return so2Conf;
    }

    public int getSpo2() {
        return spo2;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setBpStatus(int bpStatus) {
        this.bpStatus = bpStatus;
    }

    public void setDbPressure(int dbPressure) {
        this.dbPressure = dbPressure;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public void setLbl(int lbl) {
        this.lbl = lbl;
    }

    public void setLed1(int led1) {
        this.led1 = led1;
    }

    public void setLed2(int led2) {
        this.led2 = led2;
    }

    public void setLed3(int led3) {
        this.led3 = led3;
    }

    public void setLed4(int led4) {
        this.led4 = led4;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setPulseFlag(int pulseFlag) {
        this.pulseFlag = pulseFlag;
    }

    public void setR(int r) {
        this.r = r;
    }

    public void setSbPressure(int sbPressure) {
        this.sbPressure = sbPressure;
    }

    public void setSo2Conf(int so2Conf) {
        this.so2Conf = so2Conf;
    }

    public void setSpo2(int spo2) {
        this.spo2 = spo2;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }
}
