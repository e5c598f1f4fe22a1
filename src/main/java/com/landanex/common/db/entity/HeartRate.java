/*
 * Stores one heart-rate reading for a user and device: minimum, maximum and average beats per
 * minute, its position within the day, the record date and timestamp, and an upload status. It is
 * a plain mutable holder in which the constructors and setters copy values in and the getters hand
 * them back unchanged.
 */
package com.landanex.common.db.entity;

public class HeartRate {
    private Long id;                //ID
    private Long recordTime;        //记录时间戳
    /**
     * Nothing in this class enforces that seq is unique within one recordDate.
     */
    private int seq;                 //序号，一天中可能有多个心率记录，所以一天中按顺序用编号分开
    /**
     * min_bpm, max_bpm and avg_bpm are independent ints with no check that min <= avg <= max; the
     * no-argument constructor leaves all three at 0.
     */
    private int min_bpm;             //最小心率
    private int max_bpm;             //最大心率
    private int avg_bpm;             //平均心率
    private String recordDate;      //记录日期 yyyy-MM-dd
    private String deviceName;      //蓝牙设备名字
    private String deviceMac;        //BleDevice 表主键
    private int reportStatus;        //同步上传服务器的状态，0-未上传，1-已上传（成功）
    private String userId;           //AppUser 表主键


    /**
     * Assignment is positional, and min_bpm, max_bpm and avg_bpm are three adjacent ints, so
     * passing them in the wrong order compiles and swaps the stored values.
     */
    public HeartRate(Long id, Long recordTime, int seq, int min_bpm, int max_bpm, int avg_bpm, String recordDate, String deviceName, String deviceMac, int reportStatus, String userId) {
        this.id = id;
        this.recordTime = recordTime;
        this.seq = seq;
        this.min_bpm = min_bpm;
        this.max_bpm = max_bpm;
        this.avg_bpm = avg_bpm;
        this.recordDate = recordDate;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.reportStatus = reportStatus;
        this.userId = userId;
    }

    public HeartRate() {
    }

    /**
     * The bpm accessors keep the underscore, so java.beans property names come out as avg_bpm,
     * max_bpm and min_bpm.
     */
    public int getAvg_bpm() {
        return avg_bpm;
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

    public int getMax_bpm() {
        return max_bpm;
    }

    public int getMin_bpm() {
        return min_bpm;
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

    public int getSeq() {
        return seq;
    }

    public String getUserId() {
        return userId;
    }

    public void setAvg_bpm(int avg_bpm) {
        this.avg_bpm = avg_bpm;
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

    public void setMax_bpm(int max_bpm) {
        this.max_bpm = max_bpm;
    }

    public void setMin_bpm(int min_bpm) {
        this.min_bpm = min_bpm;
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

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
