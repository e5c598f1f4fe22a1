/*
 * Carries one record's values as plain mutable fields: an int hisDataType, device name and mac,
 * userId, startSeq and endSeq, a Long recordTime, a recordDate string and an int synchronizeState.
 * It has none of the pKey, productCode or count columns found in the sibling entities. Values pass
 * through the constructor, setters and getters unchanged.
 */
package com.landanex.common.db.entity;

/**
 * 健康数据类型表
 */
public class HealthyRecord {

    /**
     * Boxed, so it is null after the no-arg constructor until setId; unboxing it then throws
     * NullPointerException.
     */
    private Long id;
    private int hisDataType;
    private String deviceName;
    private String deviceMac;
    private String userId;
    /**
     * startSeq and endSeq are independent ints. Nothing requires startSeq <= endSeq, so a reversed
     * pair such as 10 and 3 is stored as given.
     */
    private int startSeq;
    private int endSeq;
    private Long recordTime;
    private String recordDate;
    private int synchronizeState;
    /**
     * Assigns arguments by position with no checks. startSeq and endSeq are adjacent ints, so
     * swapping them compiles and stores them crossed.
     */
    public HealthyRecord(Long id, int hisDataType, String deviceName,
            String deviceMac, String userId, int startSeq, int endSeq,
            Long recordTime, String recordDate, int synchronizeState) {
        this.id = id;
        this.hisDataType = hisDataType;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.userId = userId;
        this.startSeq = startSeq;
        this.endSeq = endSeq;
        this.recordTime = recordTime;
        this.recordDate = recordDate;
        this.synchronizeState = synchronizeState;
    }
    public HealthyRecord() {
    }
    public String getDeviceMac() {
        return this.deviceMac;
    }
    public String getDeviceName() {
        return this.deviceName;
    }
    public int getEndSeq() {
        return this.endSeq;
    }
    public int getHisDataType() {
        return this.hisDataType;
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
    public int getStartSeq() {
        return this.startSeq;
    }
    public int getSynchronizeState() {
        return this.synchronizeState;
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
    public void setEndSeq(int endSeq) {
        this.endSeq = endSeq;
    }
    public void setHisDataType(int hisDataType) {
        this.hisDataType = hisDataType;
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
    public void setStartSeq(int startSeq) {
        this.startSeq = startSeq;
    }
    public void setSynchronizeState(int synchronizeState) {
        this.synchronizeState = synchronizeState;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }

}
