package com.landanex.common.db.bean;

/**
 * 健康数据查询/上传条件：用户与设备
 */
public class HealthyDataQueryParams {
    private String userId;
    private String deviceMac;
    private String deviceId;
    private String deviceName;
    private String deviceModelId;

    public HealthyDataQueryParams(String userId, String deviceMac, String deviceId, String deviceName,
            String deviceModelId) {
        this.userId = userId;
        this.deviceMac = deviceMac;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.deviceModelId = deviceModelId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceModelId() {
        return deviceModelId;
    }

    public void setDeviceModelId(String deviceModelId) {
        this.deviceModelId = deviceModelId;
    }
}
