/*
 * Stores one exercise session: its data as an opaque JSON string, start and end times, a type held
 * as both a string and an int code, the source device, upload state and owning user. Values are
 * kept exactly as set, with no parsing or checks.
 */
package com.landanex.business.db.entity;

public class Sports {

    private Long id;

    private String sportsDataJson; // 运动数据：JSON
    /**
     * Both times are boxed Longs and null until set; nothing requires endTime to be at or after
     * startTime, and no duration is derived here.
     */
    private Long startTime; // 运动开始时间
    private Long endTime; // 运动结束时间
    /**
     * typeStr and sportsType are stored independently; changing one through its setter leaves the
     * other unchanged, so callers must keep them consistent.
     */
    private String typeStr;
    private int sportsType; // 运动类型
    private String deviceName;
    private String deviceMac;
    private int reportState; // 上传后台状态
    private String userId;

    /**
     * startTime precedes endTime and typeStr precedes sportsType in the argument list; the two
     * Long times can be swapped without a compile error.
     */
    public Sports(Long id, String sportsDataJson, Long startTime, Long endTime,
            String typeStr, int sportsType, String deviceName, String deviceMac,
            int reportState, String userId) {
        this.id = id;
        this.sportsDataJson = sportsDataJson;
        this.startTime = startTime;
        this.endTime = endTime;
        this.typeStr = typeStr;
        this.sportsType = sportsType;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.reportState = reportState;
        this.userId = userId;
    }

    public Sports() {
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Returns null if never set, so unboxing it for a duration calculation needs a null check
     * first.
     */
    public Long getEndTime() {
        return endTime;
    }

    public Long getId() {
        return id;
    }

    public int getReportState() {
        return reportState;
    }

    public String getSportsDataJson() {
        return sportsDataJson;
    }

    public int getSportsType() {
        return sportsType;
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getTypeStr() {
        return typeStr;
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

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setReportState(int reportState) {
        this.reportState = reportState;
    }

    public void setSportsDataJson(String sportsDataJson) {
        this.sportsDataJson = sportsDataJson;
    }

    public void setSportsType(int sportsType) {
        this.sportsType = sportsType;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
