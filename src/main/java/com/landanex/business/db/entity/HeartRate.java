/*
 * Holds one heart-rate summary with minimum, maximum and average bpm, plus a timestamp, date
 * string, source device, upload status and owning user. It is a plain data holder with no
 * validation or derived values.
 */
package com.landanex.business.db.entity;

public class HeartRate {

    private Long id;

    private Long recordTime; // 时间戳
    private int seq;
    /**
     * Fields run min, max, avg, the reverse of BloodOxygen's avg, max, min; the constructor
     * follows this class's order.
     */
    private int min_bpm;  // 最小心率
    private int max_bpm; // 最大心率
    private int avg_bpm;  // 平均心率
    private String recordDate;
    private String deviceName;
    private String deviceMac;
    private int reportStatus;  // 上传后台状态
    private String userId;

    /**
     * All three bpm arguments are int, so mixing them up still compiles and stores the wrong
     * figures.
     */
    public HeartRate(Long id, Long recordTime, int seq, int min_bpm, int max_bpm,
            int avg_bpm, String recordDate, String deviceName, String deviceMac,
            int reportStatus, String userId) {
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
     * Accessor names keep the underscores of the fields, as in getAvg_bpm and setAvg_bpm.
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

    /**
     * Boxed Long that is null after the empty constructor, so unboxing it then throws
     * NullPointerException.
     */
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

    /**
     * Any int is accepted; the class defines no set of allowed status values.
     */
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
