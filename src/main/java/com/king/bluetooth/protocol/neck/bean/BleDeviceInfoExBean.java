package com.king.bluetooth.protocol.neck.bean;

import com.landanex.common.callback.gather.IDeviceInfoGatherCallback;

/** BleDeviceInfo plus the listener of the info-gathering reads (read...Ex). */
public class BleDeviceInfoExBean extends BleDeviceInfo {
    private IDeviceInfoGatherCallback deviceInfoGatherCallback;

    public IDeviceInfoGatherCallback getDeviceInfoGatherCallback() {
        return deviceInfoGatherCallback;
    }

    public void setDeviceInfoGatherCallback(IDeviceInfoGatherCallback deviceInfoGatherCallback) {
        this.deviceInfoGatherCallback = deviceInfoGatherCallback;
    }
}
