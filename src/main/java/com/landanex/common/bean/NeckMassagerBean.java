/*
 * Holds one neck-massager device record as plain strings, two ints and a list of
 * FactoryProtocolBean, and lets it cross Android component boundaries as a Parcelable. Callers
 * build it with the no-argument constructor and fill it through setters. writeToParcel flattens
 * every field in a fixed sequence, and the protected Parcel constructor, reached through CREATOR,
 * reads them back in that same sequence. No getter or setter validates, converts or copies
 * anything, so null strings, zero ints and a null list are stored and passed along unchanged. A
 * new field must go at the same position in both writeToParcel and the Parcel constructor.
 */
package com.landanex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Every field starts at its Java default: the strings and the list are null, and voice and
 * latestVersion are 0. The parcel order matches the declaration order, from id through the list.
 */
public class NeckMassagerBean implements Parcelable {
    private String id;
    /**
     * bleName and bluetoothName are separate fields that travel through the parcel independently,
     * and nothing here copies one into the other.
     */
    private String bleName;
    private String bluetoothName;
    /**
     * Stored as given, with no format check on the address string.
     */
    private String bleAddress;
    /**
     * Stored verbatim; the bean does not split it into the code fields below, which are set one by
     * one.
     */
    private String snStr;
    private String deviceType;
    /**
     * 起始保留编码
     */
    private String startReserveCode;
    /**
     * Name partner of startReserveCode. Like every code and name pair below, the two are set
     * independently, and nothing keeps them consistent.
     */
    private String startReserveName;
    /**
     * 系列品牌编码
     */
    private String seriesBrandCode;
    /**
     * 系列品牌名称
     */
    private String seriesBrandName;
    /**
     * 系列产品编码
     */
    private String seriesProductCode;
    /**
     * 系列产品名称
     */
    private String seriesProductName;
    /**
     * 型号编码
     */
    private String modelTypeCode;
    /**
     * 型号名称
     */
    private String modelTypeName;
    /**
     * 世代编码
     */
    private String generationCode;
    /**
     *世代名称
     */
    private String generationName;
    /**
     * 固件编码
     */
    private String firmwareCode;
    /**
     * 固件名称
     */
    private String firmwareName;
    /**
     * 按摩模式编码
     */
    private String patternCode;
    /**
     * 按摩模式名称
     */
    private String patternName;
    /**
     * 结束保留编码
     */
    private String endReserveCode;
    /**
     * Last of the code and name pairs; the parcel carries every pair in this declaration order.
     */
    private String endReserveName;

    /**
     * Kept as a raw string; the bean neither loads nor checks it.
     */
    private String pic;
    private String tipsUrl;
    private String deviceClass;
    private String brandCategoryName;
    private String productGeneraVersionName;
    private String brandName;
    /**
     * Separate from generationName. Both go into the parcel, and neither falls back to the other
     * when empty.
     */
    private String generationNameNew;
    private String productLineName;
    private String versionName;
    /**
     * Primitive int, so an unset value reads back as 0 rather than null. It is written with
     * writeInt after all the strings.
     */
    private int voice;
    /**
     * Also a primitive that defaults to 0; getLatestVersion returns it directly, with no
     * comparison against versionName.
     */
    private int latestVersion;

    /**
     * Parceled with writeTypedList and rebuilt through FactoryProtocolBean.CREATOR, so its element
     * type must be Parcelable. It is the only field that is neither a string nor an int.
     */
    private List<FactoryProtocolBean> factoryProtocolManagerList;

    /**
     * Leaves every field at its default; callers populate it through the setters.
     */
    public NeckMassagerBean (){}

    public String getBleAddress() {
        return bleAddress;
    }

    public String getBleName() {
        return bleName;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public String getBrandCategoryName() {
        return brandCategoryName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getDeviceClass() {
        return deviceClass;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getEndReserveCode() {
        return endReserveCode;
    }

    public String getEndReserveName() {
        return endReserveName;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean and in the
     * next parcel write.
     */
    public List<FactoryProtocolBean> getFactoryProtocolManagerList() {
        return factoryProtocolManagerList;
    }

    public String getFirmwareCode() {
        return firmwareCode;
    }

    public String getFirmwareName() {
        return firmwareName;
    }

    public String getGenerationCode() {
        return generationCode;
    }

    public String getGenerationName() {
        return generationName;
    }

    public String getGenerationNameNew() {
        return generationNameNew;
    }

    public String getId() {
        return id;
    }

    public int getLatestVersion() {
        return latestVersion;
    }

    public String getModelTypeCode() {
        return modelTypeCode;
    }

    public String getModelTypeName() {
        return modelTypeName;
    }

    public String getPatternCode() {
        return patternCode;
    }

    public String getPatternName() {
        return patternName;
    }

    public String getPic() {
        return pic;
    }

    public String getProductGeneraVersionName() {
        return productGeneraVersionName;
    }

    public String getProductLineName() {
        return productLineName;
    }

    public String getSeriesBrandCode() {
        return seriesBrandCode;
    }

    public String getSeriesBrandName() {
        return seriesBrandName;
    }

    public String getSeriesProductCode() {
        return seriesProductCode;
    }

    public String getSeriesProductName() {
        return seriesProductName;
    }

    public String getSnStr() {
        return snStr;
    }

    public String getStartReserveCode() {
        return startReserveCode;
    }

    public String getStartReserveName() {
        return startReserveName;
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

    public void setBleAddress(String bleAddress) {
        this.bleAddress = bleAddress;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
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

    public void setDeviceClass(String deviceClass) {
        this.deviceClass = deviceClass;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEndReserveCode(String endReserveCode) {
        this.endReserveCode = endReserveCode;
    }

    public void setEndReserveName(String endReserveName) {
        this.endReserveName = endReserveName;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list are seen
     * here.
     */
    public void setFactoryProtocolManagerList(List<FactoryProtocolBean> factoryProtocolManagerList) {
        this.factoryProtocolManagerList = factoryProtocolManagerList;
    }

    public void setFirmwareCode(String firmwareCode) {
        this.firmwareCode = firmwareCode;
    }

    public void setFirmwareName(String firmwareName) {
        this.firmwareName = firmwareName;
    }

    public void setGenerationCode(String generationCode) {
        this.generationCode = generationCode;
    }

    public void setGenerationName(String generationName) {
        this.generationName = generationName;
    }

    public void setGenerationNameNew(String generationNameNew) {
        this.generationNameNew = generationNameNew;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatestVersion(int latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setModelTypeCode(String modelTypeCode) {
        this.modelTypeCode = modelTypeCode;
    }

    public void setModelTypeName(String modelTypeName) {
        this.modelTypeName = modelTypeName;
    }

    public void setPatternCode(String patternCode) {
        this.patternCode = patternCode;
    }

    public void setPatternName(String patternName) {
        this.patternName = patternName;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setProductGeneraVersionName(String productGeneraVersionName) {
        this.productGeneraVersionName = productGeneraVersionName;
    }

    public void setProductLineName(String productLineName) {
        this.productLineName = productLineName;
    }

    public void setSeriesBrandCode(String seriesBrandCode) {
        this.seriesBrandCode = seriesBrandCode;
    }

    public void setSeriesBrandName(String seriesBrandName) {
        this.seriesBrandName = seriesBrandName;
    }

    public void setSeriesProductCode(String seriesProductCode) {
        this.seriesProductCode = seriesProductCode;
    }

    public void setSeriesProductName(String seriesProductName) {
        this.seriesProductName = seriesProductName;
    }

    public void setSnStr(String snStr) {
        this.snStr = snStr;
    }

    public void setStartReserveCode(String startReserveCode) {
        this.startReserveCode = startReserveCode;
    }

    public void setStartReserveName(String startReserveName) {
        this.startReserveName = startReserveName;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.bleName);
        dest.writeString(this.bluetoothName);
        dest.writeString(this.bleAddress);
        dest.writeString(this.snStr);
        dest.writeString(this.deviceType);
        dest.writeString(this.startReserveCode);
        dest.writeString(this.startReserveName);
        dest.writeString(this.seriesBrandCode);
        dest.writeString(this.seriesBrandName);
        dest.writeString(this.seriesProductCode);
        dest.writeString(this.seriesProductName);
        dest.writeString(this.modelTypeCode);
        dest.writeString(this.modelTypeName);
        dest.writeString(this.generationCode);
        dest.writeString(this.generationName);
        dest.writeString(this.firmwareCode);
        dest.writeString(this.firmwareName);
        dest.writeString(this.patternCode);
        dest.writeString(this.patternName);
        dest.writeString(this.endReserveCode);
        dest.writeString(this.endReserveName);
        dest.writeString(this.pic);
        dest.writeString(this.tipsUrl);
        dest.writeString(this.deviceClass);
        dest.writeString(this.brandCategoryName);
        dest.writeString(this.productGeneraVersionName);
        dest.writeString(this.brandName);
        dest.writeString(this.generationNameNew);
        dest.writeString(this.productLineName);
        dest.writeString(this.versionName);
        dest.writeInt(this.voice);
        dest.writeInt(this.latestVersion);
        // A null list is written as a marker that createTypedArrayList turns back into null, not
        // into an empty list.
        dest.writeTypedList(this.factoryProtocolManagerList);
    }

    /**
     * CREATOR uses this to rebuild a bean. It must take values in the same order writeToParcel
     * produced them, or every later field is read from the wrong slot.
     */
    protected NeckMassagerBean(Parcel in) {
        this.id = in.readString();
        this.bleName = in.readString();
        this.bluetoothName = in.readString();
        this.bleAddress = in.readString();
        this.snStr = in.readString();
        this.deviceType = in.readString();
        this.startReserveCode = in.readString();
        this.startReserveName = in.readString();
        this.seriesBrandCode = in.readString();
        this.seriesBrandName = in.readString();
        this.seriesProductCode = in.readString();
        this.seriesProductName = in.readString();
        this.modelTypeCode = in.readString();
        this.modelTypeName = in.readString();
        this.generationCode = in.readString();
        this.generationName = in.readString();
        this.firmwareCode = in.readString();
        this.firmwareName = in.readString();
        this.patternCode = in.readString();
        this.patternName = in.readString();
        this.endReserveCode = in.readString();
        this.endReserveName = in.readString();
        this.pic = in.readString();
        this.tipsUrl = in.readString();
        this.deviceClass = in.readString();
        this.brandCategoryName = in.readString();
        this.productGeneraVersionName = in.readString();
        this.brandName = in.readString();
        this.generationNameNew = in.readString();
        this.productLineName = in.readString();
        this.versionName = in.readString();
        // The two ints come after all 31 strings, matching the writeInt calls.
        this.voice = in.readInt();
        this.latestVersion = in.readInt();
        // Each element is rebuilt through FactoryProtocolBean.CREATOR, so that type's own parcel
        // order governs the element fields.
        this.factoryProtocolManagerList = in.createTypedArrayList(FactoryProtocolBean.CREATOR);
    }

    /**
     * Android finds this public static field by name when it unparcels. createFromParcel hands off
     * to the protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<NeckMassagerBean> CREATOR = new Creator<NeckMassagerBean>() {
        @Override
        public NeckMassagerBean createFromParcel(Parcel source) {
            return new NeckMassagerBean(source);
        }

        @Override
        public NeckMassagerBean[] newArray(int size) {
            return new NeckMassagerBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
