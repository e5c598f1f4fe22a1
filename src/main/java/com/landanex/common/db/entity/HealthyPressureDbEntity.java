/*
 * Carries one record's values as plain mutable fields: id and pKey, userId, device mac, name, type
 * and product code, a date string, a Long recordTime, count, reportStatus, summaryUtc and a
 * dataJson payload string. Callers fill it through the thirteen-argument constructor or the
 * setters and read it back through the getters. No field is computed, validated or linked to
 * another.
 */
package com.landanex.common.db.entity;

public class HealthyPressureDbEntity {

    /**
     * Boxed, so it is null after the no-arg constructor until setId; unboxing it then into a long
     * throws NullPointerException, as with recordTime and summaryUtc.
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
    /**
     * Primitive ints, so the no-arg constructor leaves count and reportStatus at 0; a reader
     * cannot tell an unset value from a stored zero.
     */
    private int count;
    private int reportStatus;
    private Long summaryUtc;
    private String dataJson;

    /**
     * Copies every argument into the field of the same name without checks, so nulls are kept.
     * Because count and reportStatus are adjacent ints, swapping them compiles and stores the
     * values crossed.
     */
    public HealthyPressureDbEntity(Long id, String pKey, String userId, String deviceMac, String deviceName,
                                   String deviceType, String productCode, String date, Long recordTime, int count,
                                   int reportStatus, Long summaryUtc, String dataJson) {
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
        this.dataJson = dataJson;
    }

    public HealthyPressureDbEntity() {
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

    public Long getSummaryUtc() {
        return this.summaryUtc;
    }

    public String getUserId() {
        return this.userId;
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

    public void setSummaryUtc(Long summaryUtc) {
        this.summaryUtc = summaryUtc;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
