/*
 * Holds one Bluetooth LE scan hit for a device being added, plus catalog details that callers fill
 * in later through the setters. The public constructor sets only the four scan fields (name, MAC,
 * signal strength, raw advertisement bytes), so every other field stays null or false until set.
 * As a Parcelable it can be handed between Android components; writeToParcel and the Parcel
 * constructor must walk the fields in the same order. Two results count as the same device when
 * their MAC addresses match, so repeated scans of one device collapse in hash-based collections.
 */
package com.landanex.device.massager.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.landanex.common.bean.FactoryProtocolBean;

import java.util.Arrays;
import java.util.List;

/**
 * 连接按摩仪适配器 添加设备返回数据
 */
public class AddSearchResult implements Parcelable {

    private String picUrl;//设备图
    private String deviceType;
    private String deviceClass;//分类
    private String fullBleName;//ble全广播名称
    private String bleName;//简短名称
    private String deviceMac;
    private String tipsUrl;//设备帮助
    private int rssi;
    private byte[] scanRecord;
    private boolean linkMe;
    private String brandCategoryName;
    private String productGeneraVersionName;//设备型号
    private List<FactoryProtocolBean> factoryProtocolManagerList;


    /**
     * Only scan data is known at this point; picUrl, deviceType, tipsUrl, the protocol list and
     * the other catalog fields start as null and linkMe as false.
     */
    public AddSearchResult(String bleName, String deviceMac, int rssi, byte[] scanRecord) {
        this.bleName = bleName;
        this.deviceMac = deviceMac;
        this.rssi = rssi;
        this.scanRecord = scanRecord;

    }


    /**
     * Lets Android rebuild instances and arrays from a Parcel through the protected Parcel
     * constructor.
     */
    public static final Creator<AddSearchResult> CREATOR = new Creator<AddSearchResult>() {
        @Override
        public AddSearchResult createFromParcel(Parcel in) {
            return new AddSearchResult(in);
        }

        @Override
        public AddSearchResult[] newArray(int size) {
            return new AddSearchResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order in the Parcel constructor; a field added or moved in
     * one must change the same way in the other, or every later value is read into the wrong
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(picUrl);
        dest.writeString(deviceType);
        dest.writeString(deviceClass);
        dest.writeString(fullBleName);
        dest.writeString(bleName);
        dest.writeString(deviceMac);
        dest.writeString(tipsUrl);
        dest.writeInt(rssi);
        // A null scanRecord is written as a length of -1, and createByteArray turns it back into
        // null.
        dest.writeByteArray(scanRecord);
        // The boolean travels as one byte (1 or 0), and any non-zero byte reads back as true.
        dest.writeByte((byte) (linkMe ? 1 : 0));
        dest.writeString(brandCategoryName);
        dest.writeString(productGeneraVersionName);
        // The list needs FactoryProtocolBean.CREATOR on the read side; a null list is read back as
        // null.
        dest.writeTypedList(factoryProtocolManagerList);
    }

    protected AddSearchResult(Parcel in) {
        picUrl = in.readString();
        deviceType = in.readString();
        deviceClass = in.readString();
        fullBleName = in.readString();
        bleName = in.readString();
        deviceMac = in.readString();
        tipsUrl = in.readString();
        rssi = in.readInt();
        scanRecord = in.createByteArray();
        linkMe = in.readByte() != 0;
        brandCategoryName = in.readString();
        productGeneraVersionName = in.readString();
        factoryProtocolManagerList = in.createTypedArrayList(FactoryProtocolBean.CREATOR);
    }

    /**
     * Equality ignores every field except deviceMac, so two hits for one MAC with different rssi
     * or names are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AddSearchResult that = (AddSearchResult) o;
        return deviceMac.equals(that.deviceMac);
    }

    /**
     * Hashes the same single field that equals uses, and a null MAC hashes to 0.
     */
    @Override
    public int hashCode() {
        return deviceMac != null ? deviceMac.hashCode() : 0;
    }

    public String getBleName() {
        return bleName;
    }

    public String getBrandCategoryName() {
        return brandCategoryName;
    }

    public String getDeviceClass() {
        return deviceClass;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public List<FactoryProtocolBean> getFactoryProtocolManagerList() {
        return factoryProtocolManagerList;
    }

    public String getFullBleName() {
        return fullBleName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getProductGeneraVersionName() {
        return productGeneraVersionName;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * Hands out the stored array itself, so a caller that edits it changes this object's scan
     * record too.
     */
    public byte[] getScanRecord() {
        return scanRecord;
    }

    public String getTipsUrl() {
        return tipsUrl;
    }

    public boolean isLinkMe() {
        return linkMe;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public void setBrandCategoryName(String brandCategoryName) {
        this.brandCategoryName = brandCategoryName;
    }

    public void setDeviceClass(String deviceClass) {
        this.deviceClass = deviceClass;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFactoryProtocolManagerList(List<FactoryProtocolBean> factoryProtocolManagerList) {
        this.factoryProtocolManagerList = factoryProtocolManagerList;
    }

    public void setFullBleName(String fullBleName) {
        this.fullBleName = fullBleName;
    }

    public void setLinkMe(boolean linkMe) {
        this.linkMe = linkMe;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setProductGeneraVersionName(String productGeneraVersionName) {
        this.productGeneraVersionName = productGeneraVersionName;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setScanRecord(byte[] scanRecord) {
        this.scanRecord = scanRecord;
    }

    public void setTipsUrl(String tipsUrl) {
        this.tipsUrl = tipsUrl;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the scan bytes' values instead of the array's identity hash.
        return "AddSearchResult{" +
                "picUrl='" + picUrl + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceClass='" + deviceClass + '\'' +
                ", fullBleName='" + fullBleName + '\'' +
                ", bleName='" + bleName + '\'' +
                ", deviceMac='" + deviceMac + '\'' +
                ", tipsUrl='" + tipsUrl + '\'' +
                ", rssi=" + rssi +
                ", scanRecord=" + Arrays.toString(scanRecord) +
                ", linkMe=" + linkMe +
                ", brandCategoryName='" + brandCategoryName + '\'' +
                ", productGeneraVersionName='" + productGeneraVersionName + '\'' +
                ", factoryProtocolManagerList=" + factoryProtocolManagerList +
                '}';
    }
}
