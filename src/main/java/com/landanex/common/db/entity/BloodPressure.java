/*
 * Holds one blood-pressure record as a plain mutable object: the two pressure values, a sequence
 * number, two separate timestamps, the date, device, report flag and user. Data moves in through
 * the full constructor or setters, and out through getters, unchanged and unchecked.
 */
package com.landanex.common.db.entity;

public class BloodPressure {

    /**
     * Boxed, so a new empty object has a null id rather than 0.
     */
    private Long id;
    //时间戳
    private Long recordTime;
    //数据累加序号
    private int seq;
    //收缩压
    private int sbp;
    //舒张压
    private int dbp;
    //测量的具体时间戳
    private Long bpTime;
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

    /**
     * Binds arguments by position. sbp comes before dbp and both are ints, so passing 120, 80
     * gives sbp 120 and dbp 80, and a swapped call compiles silently. recordTime is second and
     * bpTime sixth; both are Longs and are set independently.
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

    /**
     * Leaves both timestamps, id and the Strings null, and seq, sbp, dbp and reportStatus at 0.
     */
    public BloodPressure() {
    }

    /**
     * Kept apart from recordTime. Either may be null while the other is set, and nothing here
     * derives one from the other.
     */
    public Long getBpTime() {
        return this.bpTime;
    }

    public int getDbp() {
        return this.dbp;
    }

    public String getDeviceMac() {
        return this.deviceMac;
    }

    public String getDeviceName() {
        return this.deviceName;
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

    public int getSbp() {
        return this.sbp;
    }

    public int getSeq() {
        return this.seq;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setBpTime(Long bpTime) {
        this.bpTime = bpTime;
    }

    /**
     * No check ties dbp to sbp; the setters accept any pair of ints.
     */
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
