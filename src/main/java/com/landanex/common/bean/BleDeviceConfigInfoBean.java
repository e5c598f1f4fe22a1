package com.landanex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 蓝牙名一段编码的含义：编码与名称（起始、品牌、产品线、型号、代数、固件、模式、结束）
 */
public class BleDeviceConfigInfoBean implements Parcelable {
    private String code;
    private String name;

    public BleDeviceConfigInfoBean() {
    }

    protected BleDeviceConfigInfoBean(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    public static final Creator<BleDeviceConfigInfoBean> CREATOR = new Creator<BleDeviceConfigInfoBean>() {
        @Override
        public BleDeviceConfigInfoBean createFromParcel(Parcel source) {
            return new BleDeviceConfigInfoBean(source);
        }

        @Override
        public BleDeviceConfigInfoBean[] newArray(int size) {
            return new BleDeviceConfigInfoBean[size];
        }
    };
}
