/*
 * Device control mode record, annotated for Gson and passed between Android components as a
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them.
 * basePic, deviceScanPic, isSelectUpgrade, deviceRecipeVersion and deviceControlModePicRelateList
 * are not in the parcel, so they come back at their defaults. Besides server data, it carries two
 * selection flags with toggles. Its new and updated badges are derived from the nested
 * DeviceRecipeBean's change value.
 */
package com.landanex.device.module.conversiondata.business.device.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class DeviceControlMode implements Parcelable {
    /**
     * pkId, recipeVersion and recipeId start at 0 rather than null. A parcel can still restore
     * null into them, because writeValue keeps null.
     */
    private Integer pkId = 0;  //主键Id
    private Integer modelId;  // 所属设备型号Id
    private String name; //名称
    private Integer cmdIndex; //指令索引
    private String remark;    //模式描述
    private Integer specialFlag;    //特殊标记（值为1时显示勾选）
    private Integer useTimeTotal; //累计使用时间
    private String normalPic; //按下界面图
    private String startPic;  //放开界面图
    private Date lastUpdateTime;  //最后一次使用时间
    private Integer recipeVersion = 0; //版本号
    private Date addTime;
    private Integer recipeId = 0;   //菜谱Id
    /**
     * These two are ints, unlike the other picture fields, which are strings, so they travel with
     * writeInt.
     */
    private int startBgPic;  //启动中背景图
    private int normalBgPic;  //启动后背景图
    private String startNameColor;   //启动中名称颜色
    private String normalNameColor;  //启动后名称颜色
    /**
     * Gson maps this field to the JSON key "check". In the parcel it travels as one byte, 1 or 0.
     */
    @SerializedName(value = "check")
    private boolean isSelected;
    private String modePic;
    @Expose(serialize = false)
    private DeviceRecipeBean deviceRecipeVersion = new DeviceRecipeBean();


    /**
     * A second selection flag, independent of isSelected; it is not parcelled, so it is false
     * after unparceling.
     */
    private boolean isSelectUpgrade;
    private List<DeviceControlModePicRelateBean> deviceControlModePicRelateList;
    /**
     * isExist tests for exactly 1, so any other value, such as 2, counts as not existing.
     */
    private int exist = 1; //模式是否存在：0--不存在；1--存在


    public DeviceControlMode() {
    }

    /**
     * Each read must sit at the same position as its write in writeToParcel. Otherwise every later
     * read is shifted. Integer fields use readValue so a written null comes back as null.
     */
    protected DeviceControlMode(Parcel in) {
        pkId = (Integer) in.readValue(Integer.class.getClassLoader());
        modelId = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        cmdIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        remark = in.readString();
        specialFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        useTimeTotal = (Integer) in.readValue(Integer.class.getClassLoader());
        normalPic = in.readString();
        startPic = in.readString();
        // -1 is the marker writeToParcel uses for a null Date: a written -1 gives null, and 1000
        // gives new Date(1000).
        long tmpLastUpdateTime = in.readLong();
        lastUpdateTime = tmpLastUpdateTime == -1 ? null : new Date(tmpLastUpdateTime);
        long tmpAddTime = in.readLong();
        addTime = tmpAddTime == -1 ? null : new Date(tmpAddTime);
        recipeId = (Integer) in.readValue(Integer.class.getClassLoader());
        recipeVersion = (Integer) in.readValue(Integer.class.getClassLoader());
        // Any non-zero byte reads back as true.
        isSelected = in.readByte() != 0;
        modePic = in.readString();
        startBgPic = in.readInt();
        normalBgPic = in.readInt();
        startNameColor = in.readString();
        normalNameColor = in.readString();
        exist = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(pkId);
        dest.writeValue(modelId);
        dest.writeString(name);
        dest.writeValue(cmdIndex);
        dest.writeString(remark);
        dest.writeValue(specialFlag);
        dest.writeValue(useTimeTotal);
        dest.writeString(normalPic);
        dest.writeString(startPic);
        // A null Date is written as -1L, which the Parcel constructor turns back into null.
        dest.writeLong(lastUpdateTime != null ? lastUpdateTime.getTime() : -1L);
        dest.writeLong(addTime != null ? addTime.getTime() : -1);
        dest.writeValue(recipeId);
        dest.writeValue(recipeVersion);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(modePic);
        dest.writeInt(startBgPic);
        dest.writeInt(normalBgPic);
        dest.writeString(startNameColor);
        dest.writeString(normalNameColor);
        dest.writeInt(exist);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android's Parcelable mechanism looks up this static field to rebuild instances;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<DeviceControlMode> CREATOR = new Creator<DeviceControlMode>() {
        @Override
        public DeviceControlMode createFromParcel(Parcel in) {
            return new DeviceControlMode(in);
        }

        @Override
        public DeviceControlMode[] newArray(int size) {
            return new DeviceControlMode[size];
        }
    };

    public boolean isExist() {
        return exist == 1;
    }

    public void setExist(int exist) {
        this.exist = exist;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Flips the flag, so two calls restore the starting value.
     */
    public void toggleSelect() {
        isSelected = !isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public void toggleSelectUpgrade() {
        isSelectUpgrade = !isSelectUpgrade;
    }

    public boolean isSelectUpgrade() {
        return isSelectUpgrade;
    }

    public void setSelectUpgrade(boolean selectUpgrade) {
        isSelectUpgrade = selectUpgrade;
    }

    public String getBasePic() {
        return basePic;
    }

    public void setBasePic(String basePic) {
        this.basePic = basePic;
    }

    /**
     * Not parcelled, so it is null after unparceling.
     */
    private String basePic;

    public Integer getPkId() {
        return pkId;
    }

    public void setPkId(Integer pkId) {
        this.pkId = pkId;
    }

    public Integer getModelId() {
        return modelId;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCmdIndex() {
        return cmdIndex;
    }

    public void setCmdIndex(Integer cmdIndex) {
        this.cmdIndex = cmdIndex;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getSpecialFlag() {
        return specialFlag;
    }

    public void setSpecialFlag(Integer specialFlag) {
        this.specialFlag = specialFlag;
    }

    /**
     * The null check comes before unboxing, which avoids a NullPointerException: null gives false,
     * 1 gives true and 0 gives false.
     */
    public boolean isShowCheck() {
        return specialFlag != null && specialFlag == 1;
    }

    public Integer getUseTimeTotal() {
        return useTimeTotal;
    }

    /**
     * When the field is null, this method stores 0 into it. Afterwards getUseTimeTotal returns 0
     * rather than null. For example, null gives "0" and 15 gives "15".
     */
    public String getUserTimeTotalStr() {
        if (useTimeTotal == null) {
            useTimeTotal = 0;
        }
        return String.valueOf(useTimeTotal);
    }


    public void setUseTimeTotal(Integer useTimeTotal) {
        this.useTimeTotal = useTimeTotal;
    }

    public String getNormalPic() {
        return normalPic;
    }

    public void setNormalPic(String normalPic) {
        this.normalPic = normalPic;
    }

    public String getStartPic() {
        return startPic;
    }

    public void setStartPic(String startPic) {
        this.startPic = startPic;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public Integer getRecipeVersion() {
        return recipeVersion;
    }

    public void setRecipeVersion(Integer recipeVersion) {
        this.recipeVersion = recipeVersion;
    }

    public Date getAddTime() {
        return addTime;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public Integer getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(Integer recipeId) {
        this.recipeId = recipeId;
    }

    public int getStartBgPic() {
        return startBgPic;
    }

    public void setStartBgPic(int startBgPic) {
        this.startBgPic = startBgPic;
    }

    public int getNormalBgPic() {
        return normalBgPic;
    }

    public void setNormalBgPic(int normalBgPic) {
        this.normalBgPic = normalBgPic;
    }

    public String getStartNameColor() {
        return startNameColor;
    }

    public void setStartNameColor(String startNameColor) {
        this.startNameColor = startNameColor;
    }

    public String getNormalNameColor() {
        return normalNameColor;
    }

    public void setNormalNameColor(String normalNameColor) {
        this.normalNameColor = normalNameColor;
    }

    public String getDeviceScanPic() {
        return deviceScanPic;
    }

    public void setDeviceScanPic(String deviceScanPic) {
        this.deviceScanPic = deviceScanPic;
    }

    /**
     * Not parcelled, so it is null after unparceling.
     */
    private String deviceScanPic;

    public String getModePic() {
        return modePic;
    }

    public void setModePic(String modePic) {
        this.modePic = modePic;
    }


    /**
     * Delegates to the recipe bean, which is true when its change is "1"; a null bean gives false.
     */
    public boolean isUpgrade() {
        if (deviceRecipeVersion != null) {
            return deviceRecipeVersion.isUpgrade();
        }
        return false;
    }

    public boolean isNewAdd() {
        if (deviceRecipeVersion != null) {
            return deviceRecipeVersion.isNewAdd();
        }
        return false;
    }

    /**
     * True when change is "0" or "1"; any other change, including null, gives false, as does a
     * null bean.
     */
    public boolean isShowFlag() {
        return deviceRecipeVersion != null && (deviceRecipeVersion.isNewAdd() || deviceRecipeVersion.isUpgrade());
    }

    public DeviceRecipeBean getDeviceRecipeVersion() {
        return deviceRecipeVersion;
    }

    /**
     * Accepts null; the three badge methods above then all return false.
     */
    public void setDeviceRecipeVersion(DeviceRecipeBean deviceRecipeVersion) {
        this.deviceRecipeVersion = deviceRecipeVersion;
    }

    /**
     * Returns the stored list reference itself; the list is not parcelled.
     */
    public List<DeviceControlModePicRelateBean> getDeviceControlModePicRelateList() {
        return deviceControlModePicRelateList;
    }

    public void setDeviceControlModePicRelateList(List<DeviceControlModePicRelateBean> deviceControlModePicRelateList) {
        this.deviceControlModePicRelateList = deviceControlModePicRelateList;
    }

    /**
     * Covers most fields but not basePic, deviceScanPic or the picture list; the recipe bean
     * prints through its own toString.
     */
    @Override
    public String toString() {
        return "DeviceControlMode{" +
                "pkId=" + pkId +
                ", modelId=" + modelId +
                ", name='" + name + '\'' +
                ", cmdIndex=" + cmdIndex +
                ", remark='" + remark + '\'' +
                ", specialFlag=" + specialFlag +
                ", useTimeTotal=" + useTimeTotal +
                ", normalPic='" + normalPic + '\'' +
                ", startPic='" + startPic + '\'' +
                ", lastUpdateTime=" + lastUpdateTime +
                ", recipeVersion=" + recipeVersion +
                ", addTime=" + addTime +
                ", recipeId=" + recipeId +
                ", startBgPic='" + startBgPic + '\'' +
                ", normalBgPic='" + normalBgPic + '\'' +
                ", startNameColor='" + startNameColor + '\'' +
                ", normalNameColor='" + normalNameColor + '\'' +
                ", isSelected=" + isSelected +
                ", modePic='" + modePic + '\'' +
                ", deviceRecipeVersion=" + deviceRecipeVersion +
                ", isSelectUpgrade=" + isSelectUpgrade +
                ", exist=" + exist +
                '}';
    }
}
