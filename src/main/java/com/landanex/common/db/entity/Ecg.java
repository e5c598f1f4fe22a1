/*
 * Holds one ECG record: a list of samples, a heart-rate value, the time and date, the device, a
 * report flag and the user. The sample list is kept by reference rather than copied. heartRate is
 * stored separately and never computed from the list.
 */
package com.landanex.common.db.entity;

import java.util.List;

public class Ecg {

    /**
     * Boxed, so null on a new empty object.
     */
    private Long id;
    //时间戳
    private Long recordTime;
    //ecg数据列表
    private List<Integer> ecgList;
    //记录的日期
    private String recordDate;
    //设备名称
    private String deviceName;
    //设备mac
    private String deviceMac;
    //当前数据是否已经上报
    private int reportStatus;
    //userId
    private String userId;
    //心率
    private int heartRate;

    /**
     * Stores the caller's list object itself. Later changes the caller makes to that list show up
     * in this record.
     */
    public Ecg(Long id, Long recordTime, List<Integer> ecgList, String recordDate,
            String deviceName, String deviceMac, int reportStatus, String userId,
            int heartRate) {
        this.id = id;
        this.recordTime = recordTime;
        this.ecgList = ecgList;
        this.recordDate = recordDate;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.reportStatus = reportStatus;
        this.userId = userId;
        this.heartRate = heartRate;
    }

    /**
     * Leaves ecgList null rather than empty, so callers must null-check before iterating.
     * heartRate and reportStatus start at 0.
     */
    public Ecg() {
    }

    public String getDeviceMac() {
        return this.deviceMac;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    /**
     * Returns the held list itself. Adding or removing elements through it changes this record's
     * samples.
     */
    public List<Integer> getEcgList() {
        return this.ecgList;
    }

    public int getHeartRate() {
        return this.heartRate;
    }

    public Long getId() {
        return this.id;
    }

    public String getRecordDate() {
        return this.recordDate;
    }

    public Long getRecordTime() {
        return this.recordTime;
    }

    public int getReportStatus() {
        return this.reportStatus;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Keeps the given reference; passing null clears the samples.
     */
    public void setEcgList(List<Integer> ecgList) {
        this.ecgList = ecgList;
    }

    /**
     * Not checked against ecgList; the two can disagree if set separately.
     */
    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public void setRecordTime(Long recordTime) {
        this.recordTime = recordTime;
    }

    public void setReportStatus(int reportStatus) {
        this.reportStatus = reportStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
