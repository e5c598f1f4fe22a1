/*
 * Holds one sleep session: the raw sleep data as a JSON string, the day it belongs to, the start
 * and end timestamps, the source device and owner, and an upload state. Nothing is derived from
 * sleepDataJson, and the two timestamps are stored independently.
 */
package com.landanex.common.db.entity;

/**
 * 睡眠记录
 */
public class Sleep {

    private Long id;                //ID
    private String sleepDataJson;  //睡眠数据。
    private String recordDate;      //记录日期 yyyy-MM-dd
    /**
     * inSleepTime and outSleepTime are boxed Long and may be null; nothing keeps inSleepTime
     * earlier than outSleepTime.
     */
    private Long inSleepTime;       //入睡时间
    private Long outSleepTime;      //出睡时间
    private String deviceName;      //蓝牙设备名字
    private String deviceMac;       //BleDevice 表主键
    /**
     * Named reportState here, whereas HeartRate and HealthySportDbEntity use reportStatus, so
     * shared code must call getReportState and setReportState for this type.
     */
    private int reportState;        //同步上传服务器的状态，0-未上传，1-已上传（成功）
    private String userId;          //AppUser 表主键


    /**
     * Positional assignment: inSleepTime and outSleepTime are adjacent Longs, and deviceName and
     * deviceMac are adjacent Strings, so swapped arguments compile and land in the wrong fields.
     */
    public Sleep(Long id, String sleepDataJson, String recordDate, Long inSleepTime, Long outSleepTime, String deviceName, String deviceMac, int reportState, String userId) {
        this.id = id;
        this.sleepDataJson = sleepDataJson;
        this.recordDate = recordDate;
        this.inSleepTime = inSleepTime;
        this.outSleepTime = outSleepTime;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.reportState = reportState;
        this.userId = userId;
    }

    /**
     * Leaves every reference field null and reportState at 0.
     */
    public Sleep() {
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Long getId() {
        return id;
    }

    public Long getInSleepTime() {
        return inSleepTime;
    }

    public Long getOutSleepTime() {
        return outSleepTime;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public int getReportState() {
        return reportState;
    }

    public String getSleepDataJson() {
        return sleepDataJson;
    }

    public String getUserId() {
        return userId;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInSleepTime(Long inSleepTime) {
        this.inSleepTime = inSleepTime;
    }

    public void setOutSleepTime(Long outSleepTime) {
        this.outSleepTime = outSleepTime;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public void setReportState(int reportState) {
        this.reportState = reportState;
    }

    public void setSleepDataJson(String sleepDataJson) {
        this.sleepDataJson = sleepDataJson;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
