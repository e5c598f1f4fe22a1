/*
 * Describes a stored batch of history data for one user and device: a data type code, the first
 * and last sequence numbers covered, a timestamp and date string, and a sync state. Like the other
 * entities, it only stores and returns values, with no validation.
 */
package com.landanex.business.db.entity;

public class HealthyRecord {

    private Long id;

    private int hisDataType;
    private String deviceName;
    private String deviceMac;
    private String userId;
    /**
     * startSeq and endSeq are plain ints; nothing here requires startSeq ≤ endSeq, and both are 0
     * after the empty constructor.
     */
    private int startSeq;
    private int endSeq;
    private Long recordTime;
    private String recordDate;
    private int synchronizeState; // 历史数据同步状态

    /**
     * The device fields and userId come right after hisDataType, ahead of the sequence range and
     * recordTime, unlike the order in the reading entities, so check argument order against this
     * signature.
     */
    public HealthyRecord(Long id, int hisDataType, String deviceName, String deviceMac,
            String userId, int startSeq, int endSeq, Long recordTime,
            String recordDate, int synchronizeState) {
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
        return deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getEndSeq() {
        return endSeq;
    }

    /**
     * Returned exactly as stored; this class gives no meaning to the values.
     */
    public int getHisDataType() {
        return hisDataType;
    }

    public Long getId() {
        return id;
    }

    public String getRecordDate() {
        return recordDate;
    }

    /**
     * Null unless set, since recordTime is boxed.
     */
    public Long getRecordTime() {
        return recordTime;
    }

    public int getStartSeq() {
        return startSeq;
    }

    public int getSynchronizeState() {
        return synchronizeState;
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
