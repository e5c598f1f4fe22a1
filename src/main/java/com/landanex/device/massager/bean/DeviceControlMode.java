/*
 * Holds one control mode of a device: its identity and command index, the pictures and colors for
 * its normal and started states, a usage total, and selection flags used by list screens. The
 * attached DeviceRecipeBean drives the new and upgrade badges. isNewAdd, isUpgrade and isShowFlag
 * all read its change marker and return false when no bean is attached. Instances cross Android
 * components as Parcelables. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order. The recipe bean and the upgrade selection flag are not written, so they come
 * back as null and false.
 */
package com.landanex.device.massager.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class DeviceControlMode implements Parcelable {
    /**
     * pkId and recipeId start at 0 rather than null, but a setter or a parcelled null can still
     * make them null.
     */
    private Integer pkId = 0;
    private Integer modelId;
    private Integer recipeId = 0;
    private String name;
    private Integer cmdIndex;
    private String remark;
    private Integer specialFlag;
    private Integer useTimeTotal;
    private String normalPic;
    private String startPic;
    private int startBgPic;
    private int normalBgPic;
    private String startNameColor;
    private String normalNameColor;
    /**
     * Gson maps this field to the JSON key "check" instead of the field name.
     */
    @SerializedName("check")
    private boolean isSelected;
    private Date lastUpdateTime;
    private Date addTime;
    private String modePic;
    /**
     * Separate from isSelected. It is flipped only by toggleSelectUpgrade and is not written to
     * the Parcel.
     */
    private boolean isSelectUpgrade;
    @Expose(serialize = false)
    private DeviceRecipeBean deviceRecipeVersion;
    
    public boolean isNewAdd() {
        return deviceRecipeVersion != null && deviceRecipeVersion.isNewAdd();
    }
    
    public boolean isUpgrade() {
        return deviceRecipeVersion != null && deviceRecipeVersion.isUpgrade();
    }
    
    public boolean isShowFlag() {
        // True when the bean's change is "0" or "1"; for example, change "1" gives true and change
        // "2" gives false.
        return deviceRecipeVersion != null && (deviceRecipeVersion.isNewAdd() || deviceRecipeVersion.isUpgrade());
    }
    
    public boolean isSelectUpgrade() {
        return isSelectUpgrade;
    }
    
    public void toggleSelectUpgrade() {
        isSelectUpgrade = !isSelectUpgrade;
    }
    
    public String getModePic() {
        return modePic;
    }
    public void setModePic(String modePic) {
        this.modePic = modePic;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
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

    public Date getAddTime() {
        return addTime;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public Integer getPkId() {
        return pkId;
    }

    public void setPkId(Integer pkId) {
        this.pkId = pkId;
    }

    public DeviceRecipeBean getDeviceRecipeVersion() {
        return deviceRecipeVersion;
    }
    
    public void setDeviceRecipeVersion(DeviceRecipeBean deviceRecipeVersion) {
        this.deviceRecipeVersion = deviceRecipeVersion;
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

    public Integer getUseTimeTotal() {
        return useTimeTotal;
    }
    
    /**
     * Writes 0 back into useTimeTotal when it is null, so getUseTimeTotal afterwards returns 0
     * instead of null; a null total therefore yields "0".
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
    
    public boolean isShowCheck() {
        // Unboxes specialFlag, so a null value throws NullPointerException; for example, 1 gives
        // true and 2 gives false.
        return specialFlag == 1;
    }
    
    public void toggleSelect() {
        isSelected = !isSelected;
    }
    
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
                '}';
    }

    /**
     * Gson can create instances through this constructor, which keeps the field defaults such as
     * pkId 0.
     */
    public DeviceControlMode() {
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type marker with each Integer, so null Integers survive the round
        // trip through readValue.
        dest.writeValue(this.pkId);
        dest.writeValue(this.modelId);
        dest.writeString(this.name);
        dest.writeValue(this.cmdIndex);
        dest.writeString(this.remark);
        dest.writeValue(this.specialFlag);
        dest.writeValue(this.useTimeTotal);
        dest.writeString(this.normalPic);
        dest.writeString(this.startPic);
        // A null date is written as -1 and read back as null, which means a Date holding exactly
        // -1 ms would also come back as null.
        dest.writeLong(this.lastUpdateTime != null ? this.lastUpdateTime.getTime() : -1);
        dest.writeLong(this.addTime != null ? this.addTime.getTime() : -1);
        dest.writeValue(this.recipeId);
        // The boolean is stored as one byte; the reader treats any nonzero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.modePic);
        dest.writeInt(this.startBgPic);
        dest.writeInt(this.normalBgPic);
        dest.writeString(this.startNameColor);
        dest.writeString(this.normalNameColor);
    }
    
    /**
     * Reads must follow the exact order of writeToParcel; moving or adding one field shifts every
     * later read onto the wrong data.
     */
    protected DeviceControlMode(Parcel in) {
        this.pkId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.modelId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.cmdIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remark = in.readString();
        this.specialFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.useTimeTotal = (Integer) in.readValue(Integer.class.getClassLoader());
        this.normalPic = in.readString();
        this.startPic = in.readString();
        long tmpLastUpdateTime = in.readLong();
        this.lastUpdateTime = tmpLastUpdateTime == -1 ? null : new Date(tmpLastUpdateTime);
        long tmpAddTime = in.readLong();
        this.addTime = tmpAddTime == -1 ? null : new Date(tmpAddTime);
        this.recipeId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isSelected = in.readByte() != 0;
        this.modePic = in.readString();
        this.startBgPic = in.readInt();
        this.normalBgPic = in.readInt();
        this.startNameColor = in.readString();
        this.normalNameColor = in.readString();
    }
    
    /**
     * The Parcelable framework looks up this static CREATOR to rebuild instances; newArray lets it
     * allocate typed arrays.
     */
    public static final Creator<DeviceControlMode> CREATOR = new Creator<DeviceControlMode>() {
        @Override
        public DeviceControlMode createFromParcel(Parcel source) {
            return new DeviceControlMode(source);
        }
        
        @Override
        public DeviceControlMode[] newArray(int size) {
            return new DeviceControlMode[size];
        }
    };
}
