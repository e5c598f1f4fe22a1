/*
 * Carries the configuration of one device model: name strings, eight nested
 * BleDeviceConfigInfoBean parts, further string fields, an int voice value and a list of
 * FactoryProtocolBean entries. The class is Parcelable so it can travel between Android
 * components. writeToParcel flattens every field, recursing into the nested parts and the list,
 * and the Parcel constructor reads them back in exactly the same sequence. CREATOR is what Android
 * calls to rebuild an instance, including when BluetoothConfigManageBean unparcels its configs
 * list.
 */
package com.landanex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * description 某一品牌某一型号的设备的配置信息
 */
public class BleDeviceConfigBean implements Parcelable {


    /**
     * 设备种类名称
     */
    private String brandCategoryName;
    /**
     * 分类详情名称
     */
    private String productGeneraVersionName;
    /**
     * 品牌名称
     */
    private String brandName;
    /**
     * 型号名称
     */
    private String generationName;
    /**
     * 设备名称
     */
    private String productLineName;
    /**
     * 固件版本
     */
    private String versionName;
    /**
     * 设备类型
     */
    private String deviceClass;
    /**
     * 设备的蓝牙名称
     */
    private String bluetoothName;
    /**
     *  云端返回的json解析成下面这些BleDeviceConfigInfoBean实体类
     */
    private BleDeviceConfigInfoBean code04Start;

    /**
     * Like code04Start, this is one of the eight nested parts. Each is written with
     * writeParcelable in declaration order and may be null.
     */
    private BleDeviceConfigInfoBean code16Brand;

    private BleDeviceConfigInfoBean code26ProductLine;

    private BleDeviceConfigInfoBean code34Model;

    private BleDeviceConfigInfoBean code44Generation;

    private BleDeviceConfigInfoBean code56Firmware;

    private BleDeviceConfigInfoBean code64Pattern;

    private BleDeviceConfigInfoBean code76End;
    /**
     * 设备类型
     */
    private String deviceType;

    private String tipsUrl;

    private String pic;

    private String pkId;

    /**
     * A primitive int, so it is 0 until set and is parcelled with writeInt rather than as an
     * object.
     */
    private int voice;

    /**
     * May be null. writeTypedList records a null list as a -1 count, and createTypedArrayList
     * turns that back into null, so null survives a round trip.
     */
    private List<FactoryProtocolBean> factoryProtocolManagerList;

    public String getBluetoothName() {
        return bluetoothName;
    }

    public String getBrandCategoryName() {
        return brandCategoryName;
    }

    public String getBrandName() {
        return brandName;
    }

    public BleDeviceConfigInfoBean getCode04Start() {
        return code04Start;
    }

    public BleDeviceConfigInfoBean getCode16Brand() {
        return code16Brand;
    }

    public BleDeviceConfigInfoBean getCode26ProductLine() {
        return code26ProductLine;
    }

    public BleDeviceConfigInfoBean getCode34Model() {
        return code34Model;
    }

    public BleDeviceConfigInfoBean getCode44Generation() {
        return code44Generation;
    }

    public BleDeviceConfigInfoBean getCode56Firmware() {
        return code56Firmware;
    }

    public BleDeviceConfigInfoBean getCode64Pattern() {
        return code64Pattern;
    }

    public BleDeviceConfigInfoBean getCode76End() {
        return code76End;
    }

    public String getDeviceClass() {
        return deviceClass;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public List<FactoryProtocolBean> getFactoryProtocolManagerList() {
        return factoryProtocolManagerList;
    }

    public String getGenerationName() {
        return generationName;
    }

    public String getPic() {
        return pic;
    }

    public String getPkId() {
        return pkId;
    }

    public String getProductGeneraVersionName() {
        return productGeneraVersionName;
    }

    public String getProductLineName() {
        return productLineName;
    }

    public String getTipsUrl() {
        return tipsUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVoice() {
        return voice;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public void setBrandCategoryName(String brandCategoryName) {
        this.brandCategoryName = brandCategoryName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCode04Start(BleDeviceConfigInfoBean code04Start) {
        this.code04Start = code04Start;
    }

    public void setCode16Brand(BleDeviceConfigInfoBean code16Brand) {
        this.code16Brand = code16Brand;
    }

    public void setCode26ProductLine(BleDeviceConfigInfoBean code26ProductLine) {
        this.code26ProductLine = code26ProductLine;
    }

    public void setCode34Model(BleDeviceConfigInfoBean code34Model) {
        this.code34Model = code34Model;
    }

    public void setCode44Generation(BleDeviceConfigInfoBean code44Generation) {
        this.code44Generation = code44Generation;
    }

    public void setCode56Firmware(BleDeviceConfigInfoBean code56Firmware) {
        this.code56Firmware = code56Firmware;
    }

    public void setCode64Pattern(BleDeviceConfigInfoBean code64Pattern) {
        this.code64Pattern = code64Pattern;
    }

    public void setCode76End(BleDeviceConfigInfoBean code76End) {
        this.code76End = code76End;
    }

    public void setDeviceClass(String deviceClass) {
        this.deviceClass = deviceClass;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFactoryProtocolManagerList(List<FactoryProtocolBean> factoryProtocolManagerList) {
        this.factoryProtocolManagerList = factoryProtocolManagerList;
    }

    public void setGenerationName(String generationName) {
        this.generationName = generationName;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public void setProductGeneraVersionName(String productGeneraVersionName) {
        this.productGeneraVersionName = productGeneraVersionName;
    }

    public void setProductLineName(String productLineName) {
        this.productLineName = productLineName;
    }

    public void setTipsUrl(String tipsUrl) {
        this.tipsUrl = tipsUrl;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

    /**
     * Returns 0 because none of the parcelled fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.brandCategoryName);
        dest.writeString(this.productGeneraVersionName);
        dest.writeString(this.brandName);
        dest.writeString(this.generationName);
        dest.writeString(this.productLineName);
        dest.writeString(this.versionName);
        dest.writeString(this.deviceClass);
        dest.writeString(this.bluetoothName);
        // writeParcelable writes the part's class name and then its contents, or a null marker for
        // an unset part. Any of the eight parts may therefore be absent and still round-trip.
        dest.writeParcelable(this.code04Start, flags);
        dest.writeParcelable(this.code16Brand, flags);
        dest.writeParcelable(this.code26ProductLine, flags);
        dest.writeParcelable(this.code34Model, flags);
        dest.writeParcelable(this.code44Generation, flags);
        dest.writeParcelable(this.code56Firmware, flags);
        dest.writeParcelable(this.code64Pattern, flags);
        dest.writeParcelable(this.code76End, flags);
        dest.writeString(this.deviceType);
        dest.writeString(this.tipsUrl);
        dest.writeString(this.pic);
        dest.writeString(this.pkId);
        //在序列化的时候先写入序列化中,反序列化的时候按照写入的顺序读出要反序列化
        dest.writeInt(this.voice);
        // Writes the element count and then each element through
        // FactoryProtocolBean.writeToParcel. Being last, it must also be read last.
        dest.writeTypedList(factoryProtocolManagerList);
    }

    /**
     * Lets callers create an empty bean and fill it through the setters, since the only other
     * constructor needs a Parcel.
     */
    public BleDeviceConfigBean() {
    }

    /**
     * Used by CREATOR. Each read mirrors a write in writeToParcel at the same position.
     */
    protected BleDeviceConfigBean(Parcel in) {
        this.brandCategoryName = in.readString();
        this.productGeneraVersionName = in.readString();
        this.brandName = in.readString();
        this.generationName = in.readString();
        this.productLineName = in.readString();
        this.versionName = in.readString();
        this.deviceClass = in.readString();
        this.bluetoothName = in.readString();
        // The loader of BleDeviceConfigInfoBean is passed so readParcelable can resolve the class
        // name written by writeParcelable and find that class's CREATOR. The same loader is used
        // for all eight parts.
        this.code04Start = in.readParcelable(BleDeviceConfigInfoBean.class.getClassLoader());
        this.code16Brand = in.readParcelable(BleDeviceConfigInfoBean.class.getClassLoader());
        this.code26ProductLine = in.readParcelable(BleDeviceConfigInfoBean.class.getClassLoader());
        this.code34Model = in.readParcelable(BleDeviceConfigInfoBean.class.getClassLoader());
        this.code44Generation = in.readParcelable(BleDeviceConfigInfoBean.class.getClassLoader());
        this.code56Firmware = in.readParcelable(BleDeviceConfigInfoBean.class.getClassLoader());
        this.code64Pattern = in.readParcelable(BleDeviceConfigInfoBean.class.getClassLoader());
        this.code76End = in.readParcelable(BleDeviceConfigInfoBean.class.getClassLoader());
        this.deviceType = in.readString();
        this.tipsUrl = in.readString();
        this.pic = in.readString();
        this.pkId = in.readString();
        //在序列化的时候先写入序列化中,反序列化的时候按照写入的顺序读出要反序列化
        this.voice = in.readInt();
        // Reads the list with FactoryProtocolBean.CREATOR to match writeTypedList on the write
        // side. It yields null when a null list was written.
        this.factoryProtocolManagerList = in.createTypedArrayList(FactoryProtocolBean.CREATOR);
    }

    /**
     * Android looks up this public static field by the exact name CREATOR when it rebuilds the
     * bean. BluetoothConfigManageBean's createTypedArrayList call depends on it.
     */
    public static final Creator<BleDeviceConfigBean> CREATOR = new Creator<BleDeviceConfigBean>() {
        @Override
        public BleDeviceConfigBean createFromParcel(Parcel source) {
            return new BleDeviceConfigBean(source);
        }

        @Override
        public BleDeviceConfigBean[] newArray(int size) {
            return new BleDeviceConfigBean[size];
        }
    };
}
