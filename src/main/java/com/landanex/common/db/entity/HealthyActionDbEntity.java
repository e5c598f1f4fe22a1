/*
 * Carries one record's values as plain mutable fields. It has the id, owner, device, date, count,
 * reportStatus and summaryUtc columns shared with the sibling entities, plus step, calorie,
 * distance, standCount and isSummary as ints and sportTime as a Long. Unlike those siblings it has
 * no dataJson string. Values go in through the eighteen-argument constructor or the setters and
 * come out through the getters, with no arithmetic or validation.
 */
package com.landanex.common.db.entity;

/**
 * 计步表
 */
public class HealthyActionDbEntity {
    /**
     * Boxed, so it is null after the no-arg constructor until setId is called; unboxing it in that
     * state throws NullPointerException.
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
     * These initialisers only affect the no-arg constructor. The full constructor runs them first
     * and then overwrites each one with its argument.
     */
    private int step = 0;
    private int calorie = 0;
    private int distance = 0;
    /**
     * Initialised to 0L rather than null, so getSportTime on a no-arg instance returns 0. A null
     * passed to setSportTime or to the constructor is still stored as null.
     */
    private Long sportTime = 0L;
    private int standCount = 0;
    /**
     * An int rather than a boolean, so any int value is accepted; nothing here limits it to 0 and
     * 1.
     */
    private int isSummary = 0;

    /**
     * Positional and unchecked. step, calorie and distance are adjacent ints, so passing (...,
     * 120, 5000, ...) when step 5000 was meant stores step 120 and calorie 5000.
     */
    public HealthyActionDbEntity(Long id, String pKey, String userId,
                                 String deviceMac, String deviceName, String deviceType,
                                 String productCode, String date, Long recordTime, int count,
                                 int reportStatus, Long summaryUtc, int step, int calorie,
                                 int distance, Long sportTime, int standCount, int isSummary) {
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
        this.step = step;
        this.calorie = calorie;
        this.distance = distance;
        this.sportTime = sportTime;
        this.standCount = standCount;
        this.isSummary = isSummary;
    }

    public HealthyActionDbEntity() {
    }

    public int getCalorie() {
        return this.calorie;
    }

    public int getCount() {
        return this.count;
    }

    public String getDate() {
        return this.date;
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

    public int getDistance() {
        return this.distance;
    }

    public Long getId() {
        return this.id;
    }

    public int getIsSummary() {
        return this.isSummary;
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

    public int getReportStatus() {
        return this.reportStatus;
    }

    public Long getSportTime() {
        return this.sportTime;
    }

    public int getStandCount() {
        return this.standCount;
    }

    public int getStep() {
        return this.step;
    }

    public Long getSummaryUtc() {
        return this.summaryUtc;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDate(String date) {
        this.date = date;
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

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsSummary(int isSummary) {
        this.isSummary = isSummary;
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

    public void setReportStatus(int reportStatus) {
        this.reportStatus = reportStatus;
    }

    public void setSportTime(Long sportTime) {
        this.sportTime = sportTime;
    }

    public void setStandCount(int standCount) {
        this.standCount = standCount;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setSummaryUtc(Long summaryUtc) {
        this.summaryUtc = summaryUtc;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


}
