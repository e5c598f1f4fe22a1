/*
 * Holds one blood-pressure reading with its systolic and diastolic values, the measurement time
 * bpTime, a record timestamp and date string, the source device, an upload status and the owning
 * user. It is a plain data holder with no checks or derived values.
 */
package com.landanex.business.db.entity;

public class BloodPressure {

    private Long id;

    private Long recordTime; // 时间戳
    private int seq;

    private int sbp; // 收缩压
    private int dbp; // 舒张压
    /**
     * Kept separately from recordTime; the class never copies one into the other, so either may be
     * set while the other stays null.
     */
    private Long bpTime; // 量血压的时间
    private String recordDate;
    private String deviceName;
    private String deviceMac;
    private int reportStatus;  // 上传后台状态
    private String userId;

    /**
     * sbp comes before dbp and both are int, so reversed arguments compile without complaint.
     */
    public BloodPressure(Long id, Long recordTime, int seq, int sbp, int dbp,
            Long bpTime, String recordDate, String deviceName, String deviceMac,
            int reportStatus, String userId) {
        this.id = id;
        this.recordTime = recordTime;
        this.seq = seq;
        this.sbp = sbp;
        this.dbp = dbp;
        this.bpTime = bpTime;
        this.recordDate = recordDate;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.reportStatus = reportStatus;
        this.userId = userId;
    }

    public BloodPressure() {
    }

    /**
     * May return null for an object made with the empty constructor or given a null bpTime.
     */
    public Long getBpTime() {
        return bpTime;
    }

    public int getDbp() {
        return dbp;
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

    public String getRecordDate() {
        return recordDate;
    }

    public Long getRecordTime() {
        return recordTime;
    }

    public int getReportStatus() {
        return reportStatus;
    }

    /**
     * Nothing checks that sbp is above dbp or within any range; values come back exactly as set.
     */
    public int getSbp() {
        return sbp;
    }

    public int getSeq() {
        return seq;
    }

    public String getUserId() {
        return userId;
    }

    public void setBpTime(Long bpTime) {
        this.bpTime = bpTime;
    }

    public void setDbp(int dbp) {
        this.dbp = dbp;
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

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public void setRecordTime(Long recordTime) {
        this.recordTime = recordTime;
    }

    public void setReportStatus(int reportStatus) {
        this.reportStatus = reportStatus;
    }

    public void setSbp(int sbp) {
        this.sbp = sbp;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
