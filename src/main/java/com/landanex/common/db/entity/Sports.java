/*
 * Holds one sports summary row: source device, owner, upload state, time and day, and integer
 * activity type, state, calories, steps and distance. The class only stores these values. It
 * defines no meaning for the type and state codes and does no arithmetic on the counters.
 */
package com.landanex.common.db.entity;

public class Sports {
    /**
     * A boxed Long that stays null until set when the no-argument constructor is used.
     */
    private Long id;
    private String deviceName;      //蓝牙设备名字
    private String deviceMac;       //BleDevice 表主键
    private int reportState;        //同步上传服务器的状态，0-未上传，1-已上传（成功）
    private String userId;          //AppUser 表主键
    private Long recordTime;        //记录时间
    private String recordDate;      //记录日期
    /**
     * type and state are raw ints with no constants or range check in this class; 0 is what the
     * no-argument constructor leaves in both.
     */
    private int type;               //运动类型
    private int state;              //运动状态
    /**
     * calorie, step and distance are ints, so they cannot exceed Integer.MAX_VALUE, and their
     * setters accept negative values as given.
     */
    private int calorie;            //卡路里
    private int step;               //步数
    private int distance;           //距离

    /**
     * The last five parameters, from type to distance, are consecutive ints assigned by position,
     * so passing step where calorie belongs compiles and stores the values crossed.
     */
    public Sports(Long id, String deviceName, String deviceMac, int reportState, String userId, Long recordTime, String recordDate, int type, int state, int calorie, int step, int distance) {
        this.id = id;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.reportState = reportState;
        this.userId = userId;
        this.recordTime = recordTime;
        this.recordDate = recordDate;
        this.type = type;
        this.state = state;
        this.calorie = calorie;
        this.step = step;
        this.distance = distance;
    }

    /**
     * Leaves every reference field null and every int field, including reportState, at 0.
     */
    public Sports() {
    }

    public int getCalorie() {
        return calorie;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDistance() {
        return distance;
    }

    public Long getId() {
        return id;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public Long getRecordTime() {
        return recordTime;
    }

    public int getReportState() {
        return reportState;
    }

    public int getState() {
        return state;
    }

    public int getStep() {
        return step;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDistance(int distance) {
        this.distance = distance;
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

    public void setReportState(int reportState) {
        this.reportState = reportState;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


}
