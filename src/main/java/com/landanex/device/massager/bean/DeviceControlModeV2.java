/*
 * Describes one selectable control mode of a device along with its recipe, as read from JSON by
 * Gson and passed between components as a Parcelable. getDeviceControlMode copies the fields into
 * a DeviceControlMode and attaches a DeviceRecipeBean from getNewDeviceRecipeVersion. That bean
 * carries the recipe id and version, and carries the change value only under the rule in that
 * method. The isSelected and isSelectUpgrade flags are flipped by the toggle methods and copied
 * across unchanged.
 */
package com.landanex.device.massager.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode;
import com.landanex.device.module.conversiondata.business.device.bean.DeviceRecipeBean;

import java.util.Date;

/**
 * 设备模式数组
 */
public class DeviceControlModeV2 implements Parcelable {

    private Integer pkId;
    private Integer modelId;
    private String name;
    private Integer cmdIndex;
    private String remark;
    private Integer specialFlag;
    private Integer useTimeTotal;
    private String normalPic;
    private String startPic;
    private Date lastUpdateTime;
    private Date addTime;
    private Integer recipeId; //配方id
    /**
     * Gson maps the JSON key "check" onto this field.
     */
    @SerializedName("check")
    private boolean isSelected;
    private String modePic;
    /**
     * Kept as a long here, but narrowed to int when the recipe bean is built.
     */
    private long recipeVersion; //配方版本号
    private boolean isSelectUpgrade; //是否选中更新
    private String change;

    public static final Creator<DeviceControlModeV2> CREATOR = new Creator<DeviceControlModeV2>() {
        @Override
        public DeviceControlModeV2 createFromParcel(Parcel in) {
            return new DeviceControlModeV2(in);
        }

        @Override
        public DeviceControlModeV2[] newArray(int size) {
            return new DeviceControlModeV2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable Integer fields go through writeValue so a null survives, and the Parcel
        // constructor reads them back with readValue in exactly this order.
        dest.writeValue(this.pkId);
        dest.writeValue(this.modelId);
        dest.writeString(this.name);
        dest.writeValue(this.cmdIndex);
        dest.writeString(this.remark);
        dest.writeValue(this.specialFlag);
        dest.writeValue(this.useTimeTotal);
        dest.writeString(this.normalPic);
        dest.writeString(this.startPic);
        // Dates are stored as epoch milliseconds, with -1 marking null; on reading, -1 becomes
        // null again, so a Date of exactly -1 ms would also come back as null.
        dest.writeLong(this.lastUpdateTime != null ? this.lastUpdateTime.getTime() : -1);
        dest.writeLong(this.addTime != null ? this.addTime.getTime() : -1);
        dest.writeValue(this.recipeId);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.modePic);
        dest.writeLong(this.recipeVersion);
        dest.writeByte(this.isSelectUpgrade ? (byte) 1 : (byte) 0);
        dest.writeString(this.change);
    }

    /**
     * Must read fields in the order writeToParcel wrote them; the Integer casts rely on each slot
     * holding an Integer or null.
     */
    protected DeviceControlModeV2(Parcel in) {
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
        this.recipeVersion = in.readLong();
        this.isSelectUpgrade = in.readByte() != 0;
        this.change = in.readString();
    }

    /**
     * Leaves every field null, false or 0 until setters or JSON binding fill it.
     */
    public DeviceControlModeV2() {
    }


    public Date getAddTime() {
        return addTime;
    }

    public String getChange() {
        return change;
    }

    public Integer getCmdIndex() {
        return cmdIndex;
    }

    /**
     * Copies each field one to one, except recipeVersion and change, which reach the result only
     * inside the DeviceRecipeBean.
     */
    public DeviceControlMode getDeviceControlMode() {
        DeviceControlMode mode = new DeviceControlMode();
        mode.setPkId(pkId);
        mode.setModelId(modelId);
        mode.setName(name);
        mode.setCmdIndex(cmdIndex);
        mode.setRemark(remark);
        mode.setSpecialFlag(specialFlag);
        mode.setUseTimeTotal(useTimeTotal);
        mode.setNormalPic(normalPic);
        mode.setStartPic(startPic);
        mode.setLastUpdateTime(lastUpdateTime);
        mode.setAddTime(addTime);
        mode.setRecipeId(recipeId);
        mode.setSelected(isSelected);
        mode.setSelectUpgrade(isSelectUpgrade);
        mode.setModePic(modePic);
        DeviceRecipeBean deviceRecipeBean = getNewDeviceRecipeVersion();
        mode.setDeviceRecipeVersion(deviceRecipeBean);
        return mode;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getModePic() {
        return modePic;
    }

    public Integer getModelId() {
        return modelId;
    }

    public String getName() {
        return name;
    }

    /**
     * 把新的配方属性封装到对象中
     */
    public DeviceRecipeBean getNewDeviceRecipeVersion() {
        DeviceRecipeBean deviceRecipeBean = new DeviceRecipeBean();
        // isShowCheck runs first; for example, specialFlag 1 with change "1" sets change on the
        // bean, while change "2", a null change or specialFlag 0 leaves the bean's change unset.
        if (isShowCheck() && change != null && !"2".equals(change)) {
            deviceRecipeBean.setChange(change);
        }
        deviceRecipeBean.setRecipeId(recipeId);
        // The cast keeps only the low 32 bits, so 4294967297 (2^32 + 1) becomes 1.
        deviceRecipeBean.setRecipeVersion((int) recipeVersion);
        return deviceRecipeBean;
    }

    public String getNormalPic() {
        return normalPic;
    }

    public Integer getPkId() {
        return pkId;
    }

    public Integer getRecipeId() {
        return recipeId;
    }

    public long getRecipeVersion() {
        return recipeVersion;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getSpecialFlag() {
        return specialFlag;
    }

    public String getStartPic() {
        return startPic;
    }

    public Integer getUseTimeTotal() {
        return useTimeTotal;
    }

    /**
     * Writes 0 into the field when it is null, so getUseTimeTotal returns 0 rather than null
     * afterwards.
     */
    public String getUserTimeTotalStr() {
        if (useTimeTotal == null) {
            useTimeTotal = 0;
        }
        return String.valueOf(useTimeTotal);
    }

    public boolean isSelectUpgrade() {
        return isSelectUpgrade;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Unboxes specialFlag and returns true only when it equals 1.
     */
    public boolean isShowCheck() {
        return specialFlag == 1;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public void setCmdIndex(Integer cmdIndex) {
        this.cmdIndex = cmdIndex;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setModePic(String modePic) {
        this.modePic = modePic;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNormalPic(String normalPic) {
        this.normalPic = normalPic;
    }

    public void setPkId(Integer pkId) {
        this.pkId = pkId;
    }

    public void setRecipeId(Integer recipeId) {
        this.recipeId = recipeId;
    }

    public void setRecipeVersion(long recipeVersion) {
        this.recipeVersion = recipeVersion;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSelectUpgrade(boolean selectUpgrade) {
        isSelectUpgrade = selectUpgrade;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSpecialFlag(Integer specialFlag) {
        this.specialFlag = specialFlag;
    }

    public void setStartPic(String startPic) {
        this.startPic = startPic;
    }

    public void setUseTimeTotal(Integer useTimeTotal) {
        this.useTimeTotal = useTimeTotal;
    }

    @Override
    public String toString() {
        // Output is labelled DeviceControlMode and leaves out recipeVersion and change.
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
                ", isSelected=" + isSelected +
                ", modePic='" + modePic + '\'' +
                ", isSelectUpgrade=" + isSelectUpgrade +
                '}';
    }

    /**
     * Each call inverts the flag, so two calls restore it.
     */
    public void toggleSelect() {
        this.isSelected = !this.isSelected;
    }

    /**
     * Flips the upgrade selection independently of isSelected.
     */
    public void toggleSelectUpgrade() {
        this.isSelectUpgrade = !this.isSelectUpgrade;
    }


}
