/*
 * Holds one blood-oxygen record as a plain mutable object: its readings, sequence number, time and
 * date, source device, report flag and user. Values go in through the full constructor, or through
 * setters after the empty constructor. They come back unchanged from the getters, with no checks
 * or derived values.
 */
package com.landanex.common.db.entity;

public class BloodOxygen {

    /**
     * id is a boxed Long, so it stays null until assigned, while the int fields start at 0.
     */
    private Long id;
    //时间戳
    private Long recordTime;
    //数据累加序号
    private int seq;
    //平均血氧
    private int avgSpo2;
    //最大血氧
    private int maxSpo2;
    //最小血氧
    private int minSpo2;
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
     * Arguments bind by position in field order. avgSpo2, maxSpo2 and minSpo2 are adjacent ints,
     * so passing 97, 99, 95 sets average 97, max 99 and min 95. Swapping any two of them still
     * compiles.
     */
    public BloodOxygen(Long id, Long recordTime, int seq, int avgSpo2,
            int maxSpo2, int minSpo2, String recordDate, String deviceName,
            String deviceMac, int reportStatus, String userId) {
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

    /**
     * Leaves id, recordTime and every String null, and every int at 0, including reportStatus.
     */
    public BloodOxygen() {
    }

    public int getAvgSpo2() {
        return this.avgSpo2;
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

    public int getMaxSpo2() {
        return this.maxSpo2;
    }

    public int getMinSpo2() {
        return this.minSpo2;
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

    public int getSeq() {
        return this.seq;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * Stored as given. Nothing here keeps minSpo2 ≤ avgSpo2 ≤ maxSpo2, so callers must set all
     * three consistently.
     */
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

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public void setRecordTime(Long recordTime) {
        this.recordTime = recordTime;
    }

    /**
     * Any int is accepted; the meaning of each reportStatus value is fixed by the code that reads
     * and writes it.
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
