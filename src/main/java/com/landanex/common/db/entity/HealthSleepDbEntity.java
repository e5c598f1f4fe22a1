/*
 * Carries one record's values as plain mutable fields. It has the same id, owner, device, date,
 * count, reportStatus and summaryUtc columns as the sibling entities, plus sleepIn and wakeUp as
 * Long values, four int fields lightTime, deepTime, remTime and wakeTime, and a dataJson string.
 * Data moves in through the nineteen-argument constructor or the setters and out through the
 * getters, unchanged. Nothing here relates the four int fields to sleepIn and wakeUp or checks
 * them against each other.
 */
package com.landanex.common.db.entity;

public class HealthSleepDbEntity {

    /**
     * Boxed, so it is null after the no-arg constructor until setId runs; unboxing it then into a
     * long throws NullPointerException.
     */
    private Long id;
    private String pKey;
    private String userId;
    private String deviceMac;
    private String deviceName;
    private String deviceType;
    private String productCode;
    private String date;
    private Long recordTime;
    private int count;
    private int reportStatus;
    private Long summaryUtc;
    /**
     * sleepIn and wakeUp are boxed, so either may be null. Code subtracting one from the other
     * must check both first, since unboxing null throws NullPointerException.
     */
    private Long sleepIn;
    private Long wakeUp;
    /**
     * The four int fields are primitive, so an instance built with the no-arg constructor reads 0
     * for each until set, which looks the same as a recorded zero.
     */
    private int lightTime;
    private int deepTime;
    private int remTime;
    private int wakeTime;
    private String dataJson;
    /**
     * Stores each argument as given, in declaration order. sleepIn and wakeUp are adjacent Longs,
     * and the four ints after them are adjacent too, so a swapped pair, for example deepTime
     * passed where lightTime belongs, compiles and is stored crossed.
     */
    public HealthSleepDbEntity(Long id, String pKey, String userId,
            String deviceMac, String deviceName, String deviceType,
            String productCode, String date, Long recordTime, int count,
            int reportStatus, Long summaryUtc, Long sleepIn, Long wakeUp,
            int lightTime, int deepTime, int remTime, int wakeTime,
            String dataJson) {
        this.id = id;
        this.pKey = pKey;
        this.userId = userId;
        this.deviceMac = deviceMac;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.productCode = productCode;
        this.date = date;
        this.recordTime = recordTime;
        this.count = count;
        this.reportStatus = reportStatus;
        this.summaryUtc = summaryUtc;
        this.sleepIn = sleepIn;
        this.wakeUp = wakeUp;
        this.lightTime = lightTime;
        this.deepTime = deepTime;
        this.remTime = remTime;
        this.wakeTime = wakeTime;
        this.dataJson = dataJson;
    }
    public HealthSleepDbEntity() {
    }
    public int getCount() {
        return this.count;
    }
    public String getDataJson() {
        return this.dataJson;
    }
    public String getDate() {
        return this.date;
    }
    public int getDeepTime() {
        return this.deepTime;
    }
    public String getDeviceMac() {
        return this.deviceMac;
    }
    public String getDeviceName() {
        return this.deviceName;
    }
    public String getDeviceType() {
        return this.deviceType;
    }
    public Long getId() {
        return this.id;
    }
    public int getLightTime() {
        return this.lightTime;
    }
    public String getPKey() {
        return this.pKey;
    }
    public String getProductCode() {
        return this.productCode;
    }
    public Long getRecordTime() {
        return this.recordTime;
    }
    public int getRemTime() {
        return this.remTime;
    }
    public int getReportStatus() {
        return this.reportStatus;
    }
    /**
     * Returns the stored reference as is, possibly null; no default is substituted.
     */
    public Long getSleepIn() {
        return this.sleepIn;
    }
    public Long getSummaryUtc() {
        return this.summaryUtc;
    }
    public String getUserId() {
        return this.userId;
    }
    public int getWakeTime() {
        return this.wakeTime;
    }
    public Long getWakeUp() {
        return this.wakeUp;
    }
    public void setCount(int count) {
        this.count = count;
    }
    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }
    public void setDate(String date) {
        this.date = date;
    }
    public void setDeepTime(int deepTime) {
        this.deepTime = deepTime;
    }
    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setLightTime(int lightTime) {
        this.lightTime = lightTime;
    }
    public void setPKey(String pKey) {
        this.pKey = pKey;
    }
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
    public void setRecordTime(Long recordTime) {
        this.recordTime = recordTime;
    }
    public void setRemTime(int remTime) {
        this.remTime = remTime;
    }
    public void setReportStatus(int reportStatus) {
        this.reportStatus = reportStatus;
    }
    public void setSleepIn(Long sleepIn) {
        this.sleepIn = sleepIn;
    }
    public void setSummaryUtc(Long summaryUtc) {
        this.summaryUtc = summaryUtc;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public void setWakeTime(int wakeTime) {
        this.wakeTime = wakeTime;
    }
    public void setWakeUp(Long wakeUp) {
        this.wakeUp = wakeUp;
    }
}
