/*
 * Holds one blood-oxygen reading with its average, maximum and minimum SpO2, a timestamp and a
 * separate date string, the source device, an upload status and the owning user. Fields are set
 * through the full constructor or the setters and are read back unchanged, with no validation or
 * derived values.
 */
package com.landanex.business.db.entity;

public class BloodOxygen {

    /**
     * Boxed so it can be null, which is what the no-argument constructor leaves it as; the int
     * fields default to 0 instead.
     */
    private Long id;

    private Long recordTime; // 时间戳
    private int seq;
    private int avgSpo2; // 平均血氧
    private int maxSpo2; // 最大血氧
    private int minSpo2; // 最小血氧
    private String recordDate;
    private String deviceName;
    private String deviceMac;
    private int reportStatus;  // 上传后台状态
    private String userId;

    /**
     * Arguments follow field order, and avgSpo2, maxSpo2 and minSpo2 are all int, so swapping two
     * of them still compiles and silently stores the wrong values.
     */
    public BloodOxygen(Long id, Long recordTime, int seq, int avgSpo2, int maxSpo2,
            int minSpo2, String recordDate, String deviceName, String deviceMac,
            int reportStatus, String userId) {
        this.id = id;
        this.recordTime = recordTime;
        this.seq = seq;
        this.avgSpo2 = avgSpo2;
        this.maxSpo2 = maxSpo2;
        this.minSpo2 = minSpo2;
        this.recordDate = recordDate;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.reportStatus = reportStatus;
        this.userId = userId;
    }

    public BloodOxygen() {
    }

    public int getAvgSpo2() {
        return avgSpo2;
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

    /**
     * Nothing here keeps minSpo2 ≤ avgSpo2 ≤ maxSpo2; whatever the setters or constructor received
     * is returned.
     */
    public int getMaxSpo2() {
        return maxSpo2;
    }

    public int getMinSpo2() {
        return minSpo2;
    }

    public String getRecordDate() {
        return recordDate;
    }

    /**
     * Returns a Long that may be null, so unboxing it to long on an object built with the empty
     * constructor throws NullPointerException.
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

    public void setAvgSpo2(int avgSpo2) {
        this.avgSpo2 = avgSpo2;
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

    public void setMaxSpo2(int maxSpo2) {
        this.maxSpo2 = maxSpo2;
    }

    public void setMinSpo2(int minSpo2) {
        this.minSpo2 = minSpo2;
    }

    /**
     * recordDate is stored independently of recordTime; setting one does not update the other.
     */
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
