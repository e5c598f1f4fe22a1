/*
 * Keeps one pillow movement record: the owner, several device identifiers, a single timestamp and
 * a JSON payload. Unlike the other record classes in this package, it has no date string and no
 * upload-status field. Every value passes through the constructors and accessors unchanged.
 */
package com.landanex.common.db.entity;

/**
 * 枕头 运动数据
 */
public class SleepPillowMovementRecord {

    private Long id;                //ID
    private String userId;          //AppUser 表主键
    /**
     * bluetoothName and deviceName are separate fields; neither is filled from the other.
     */
    private String bluetoothName;   //蓝牙名
    private String deviceMac;       //BleDevice 表主键
    private String deviceType;      //设备类型
    private String deviceId;        //设备ID
    private String deviceName;      //设备名称
    /**
     * deviceType, deviceId and deviceModelId are free-form strings with no lookup or format check.
     */
    private String deviceModelId;   //设备model
    /**
     * This is the only time field; as a boxed Long it may be null.
     */
    private Long recordTime;        //时间戳
    /**
     * Stored as an unparsed string; this class neither builds nor reads its contents.
     */
    private String dataJson;        //数据

    /**
     * From userId to deviceModelId the constructor takes seven Strings in a row, so a misplaced
     * argument compiles and is stored in the wrong field.
     */
    public SleepPillowMovementRecord(Long id, String userId, String bluetoothName, String deviceMac, String deviceType, String deviceId, String deviceName, String deviceModelId, Long recordTime, String dataJson) {
        this.id = id;
        this.userId = userId;
        this.bluetoothName = bluetoothName;
        this.deviceMac = deviceMac;
        this.deviceType = deviceType;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.deviceModelId = deviceModelId;
        this.recordTime = recordTime;
        this.dataJson = dataJson;
    }

    /**
     * Leaves all ten fields null.
     */
    public SleepPillowMovementRecord() {
    }


    public String getBluetoothName() {
        return bluetoothName;
    }

    public String getDataJson() {
        return dataJson;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceModelId() {
        return deviceModelId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public Long getId() {
        return id;
    }

    public Long getRecordTime() {
        return recordTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceModelId(String deviceModelId) {
        this.deviceModelId = deviceModelId;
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

    public void setRecordTime(Long recordTime) {
        this.recordTime = recordTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
