/*
 * Carries three strings (a default picture, a control mode id and a function type) and implements
 * Parcelable so an instance can be placed in an Intent or Bundle. writeToParcel writes the three
 * strings in a fixed order, and CREATOR rebuilds an instance through the Parcel constructor, which
 * reads them back in that same order.
 */
package com.landanex.device.massager.devices.newTechniqueMall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

class DeviceControlModePicRelateBeans implements Parcelable {
    public static final Creator<DeviceControlModePicRelateBeans> CREATOR = new Creator<DeviceControlModePicRelateBeans>() {
        @Override
        public DeviceControlModePicRelateBeans createFromParcel(Parcel in) {
            return new DeviceControlModePicRelateBeans(in);
        }

        @Override
        public DeviceControlModePicRelateBeans[] newArray(int size) {
            return new DeviceControlModePicRelateBeans[size];
        }
    };

    /**
     * These defaults are replaced as soon as the Parcel constructor body runs, so a string written
     * as null comes back null, not empty.
     */
    String defaultPic = "";
    String deviceControlModeId = "";
    String deviceFunctionType = "";

    /**
     * The read order must match writeToParcel; a field added to one but not the other shifts every
     * later value into the wrong field.
     */
    protected DeviceControlModePicRelateBeans(Parcel in) {
        defaultPic = in.readString();
        deviceControlModeId = in.readString();
        deviceFunctionType = in.readString();
    }

    public String getDefaultPic() {
        return defaultPic;
    }

    public String getDeviceControlModeId() {
        return deviceControlModeId;
    }

    public String getDeviceFunctionType() {
        return deviceFunctionType;
    }

    public void setDefaultPic(String defaultPic) {
        this.defaultPic = defaultPic;
    }

    public void setDeviceControlModeId(String deviceControlModeId) {
        this.deviceControlModeId = deviceControlModeId;
    }

    public void setDeviceFunctionType(String deviceFunctionType) {
        this.deviceFunctionType = deviceFunctionType;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "DeviceControlModePicRelateBean{" +
                "defaultPic='" + defaultPic + '\'' +
                ", deviceControlModeId='" + deviceControlModeId + '\'' +
                ", deviceFunctionType='" + deviceFunctionType + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(defaultPic);
        dest.writeString(deviceControlModeId);
        dest.writeString(deviceFunctionType);
    }
}
