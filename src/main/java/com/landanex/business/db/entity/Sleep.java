/*
 * Stores one sleep record as an opaque JSON string, together with a date string, source device,
 * upload state and owning user. It neither parses nor checks the JSON, so the format is set
 * entirely by whoever writes it.
 */
package com.landanex.business.db.entity;

public class Sleep {

    private Long id;

    /**
     * Held as text only; a malformed string is stored and returned unchanged.
     */
    private String sleepDataJson; // 睡眠数据：JSON
    private String recordDate;
    private String deviceName;
    private String deviceMac;
    /**
     * Named reportState here, while BloodOxygen, BloodPressure and HeartRate call this kind of
     * field reportStatus, so the accessors are getReportState and setReportState.
     */
    private int reportState; // 上传后台状态
    private String userId;

    /**
     * There is no timestamp field; recordDate is the only time information kept.
     */
    public Sleep(Long id, String sleepDataJson, String recordDate, String deviceName,
            String deviceMac, int reportState, String userId) {
        this.id = id;
        this.sleepDataJson = sleepDataJson;
        this.recordDate = recordDate;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.reportState = reportState;
        this.userId = userId;
    }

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
