/*
 * Bundles the list of supported device configurations with version, count and location metadata,
 * and makes the bundle Parcelable. Parcelling nests: the configs list is written first, each
 * element through BleDeviceConfigBean.writeToParcel, and the scalar fields follow. The Parcel
 * constructor reads everything back in that same order.
 */
package com.landanex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BluetoothConfigManageBean implements Parcelable {


    /**
     * 所有的支持的设备列表的
     */
    private List<BleDeviceConfigBean> configs;

    /*
     * 推送后手机可以下载的最新的版本
     */
    private int latestVersion;

    /**
     * Parcelled as an int directly after latestVersion; the read order in the constructor depends
     * on that position.
     */
    private int otal;

    private String url;

    private String relativeUrl;
    /**
     * json文件的名称
     */
    private String name;

    public List<BleDeviceConfigBean> getConfigs() {
        return configs;
    }

    public int getLatestVersion() {
        return latestVersion;
    }

    public String getName() {
        return name;
    }

    public int getOtal() {
        return otal;
    }

    public String getRelativeUrl() {
        return relativeUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setConfigs(List<BleDeviceConfigBean> configs) {
        this.configs = configs;
    }

    public void setLatestVersion(int latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtal(int otal) {
        this.otal = otal;
    }

    public void setRelativeUrl(String relativeUrl) {
        this.relativeUrl = relativeUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the config list first, flattening each device bean together with its own nested
        // parts and protocol list. A null list is written as a -1 count.
        dest.writeTypedList(this.configs);
        dest.writeInt(this.latestVersion);
        dest.writeInt(this.otal);
        dest.writeString(this.url);
        dest.writeString(this.relativeUrl);
        dest.writeString(this.name);
    }

    public BluetoothConfigManageBean() {
    }

    protected BluetoothConfigManageBean(Parcel in) {
        // Must stay first to match writeToParcel. createTypedArrayList uses
        // BleDeviceConfigBean.CREATOR for each element and returns null if a null list was
        // written.
        this.configs = in.createTypedArrayList(BleDeviceConfigBean.CREATOR);
        this.latestVersion = in.readInt();
        this.otal = in.readInt();
        this.url = in.readString();
        this.relativeUrl = in.readString();
        this.name = in.readString();
    }

    public static final Creator<BluetoothConfigManageBean> CREATOR = new Creator<BluetoothConfigManageBean>() {
        @Override
        public BluetoothConfigManageBean createFromParcel(Parcel source) {
            return new BluetoothConfigManageBean(source);
        }

        @Override
        public BluetoothConfigManageBean[] newArray(int size) {
            return new BluetoothConfigManageBean[size];
        }
    };
}
