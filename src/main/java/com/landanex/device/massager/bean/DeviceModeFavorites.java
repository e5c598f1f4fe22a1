/*
 * Holds one saved massage setting for a user and device: its mode, strength, heating and time
 * levels, plus ids, a name, a picture path and the time it was added. It is Parcelable, and
 * writeToParcel and the Parcel constructor share one field order. It converts itself into the two
 * protocol start messages, StartUse and StartUse1; in this code the two differ only in how the
 * heating level becomes a temperature value.
 */
package com.landanex.device.massager.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.king.bluetooth.protocol.neck.message.StartUse;
import com.king.bluetooth.protocol.neck.message.v1.StartUse1;

import java.util.Date;

public class DeviceModeFavorites implements Parcelable {
    private Long pkId; // 主键
    private Long userId; // 用户id
    private Long deviceId; // 设备id
    private Integer deviceModel; // 设备型号
    private String name; // 名字
    /**
     * This is the only heating level that feeds the temperature in toStartUse and toStartUse1.
     * heating01Level and heating02Level are stored and parcelled but not converted here.
     */
    private int heatingLevel; // 加热档位
    private int heating01Level; // 加热档位01
    private int heating02Level; // 加热档位02
    private int strengthLevel; // 强度档位
    /**
     * Both conversions narrow this to a byte, so minutes above 127 wrap to negative values.
     */
    private int timeLevel; // 时间档位 (分钟)
    private int mode; // 模式
    private String modeName; // 模式名字
    private Date addTime; // 添加时间
    private String modePic; // 图片地址
    private Integer modeId; // 模式id
    private Integer recipeId; // 自定义按摩方案id

    public DeviceModeFavorites() {
    }

    protected DeviceModeFavorites(Parcel in) {
        // readValue reads the type tag that writeValue stored, so a null boxed id comes back as
        // null without a separate flag.
        pkId = (Long) in.readValue(Long.class.getClassLoader());
        userId = (Long) in.readValue(Long.class.getClassLoader());
        deviceId = (Long) in.readValue(Long.class.getClassLoader());
        deviceModel = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        // The primitive levels are read as plain ints, and cannot be null.
        heatingLevel = in.readInt();
        heating01Level = in.readInt();
        heating02Level = in.readInt();
        strengthLevel = in.readInt();
        timeLevel = in.readInt();
        mode = in.readInt();
        modeName = in.readString();
        // writeToParcel stores -1 when addTime is null, so -1 is mapped back to null here. Any
        // other value is treated as epoch milliseconds.
        long tmpAddTime = in.readLong();
        addTime = tmpAddTime == -1 ? null : new Date(tmpAddTime);
        modePic = in.readString();
        modeId = (Integer) in.readValue(Integer.class.getClassLoader());
        recipeId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Date getAddTime() {
        return addTime;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public Integer getDeviceModel() {
        return deviceModel;
    }

    public int getHeating01Level() {
        return heating01Level;
    }

    public int getHeating02Level() {
        return heating02Level;
    }

    public int getHeatingLevel() {
        return heatingLevel;
    }

    public int getMode() {
        return mode;
    }

    public Integer getModeId() {
        return modeId;
    }

    public String getModeName() {
        return modeName;
    }

    public String getModePic() {
        return modePic;
    }

    public String getName() {
        return name;
    }

    public Long getPkId() {
        return pkId;
    }

    public Integer getRecipeId() {
        return recipeId;
    }

    public int getStrengthLevel() {
        return strengthLevel;
    }

    public int getTimeLevel() {
        return timeLevel;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(Integer deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setHeating01Level(int heating01Level) {
        this.heating01Level = heating01Level;
    }

    public void setHeating02Level(int heating02Level) {
        this.heating02Level = heating02Level;
    }

    public void setHeatingLevel(int heatingLevel) {
        this.heatingLevel = heatingLevel;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setModeId(Integer modeId) {
        this.modeId = modeId;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public void setModePic(String modePic) {
        this.modePic = modePic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPkId(Long pkId) {
        this.pkId = pkId;
    }

    public void setRecipeId(Integer recipeId) {
        this.recipeId = recipeId;
    }

    public void setStrengthLevel(int strengthLevel) {
        this.strengthLevel = strengthLevel;
    }

    public void setTimeLevel(int timeLevel) {
        this.timeLevel = timeLevel;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Copies mode, strength and time into a new StartUse using narrowing byte casts, so an int
     * above 127 wraps; for example, 200 becomes -56. heatingLevel 1, 2 and 3 become temperature
     * 16, 32 and 48, and any other value, such as 0 or 4, becomes 0. currVoice is passed through
     * unchanged.
     */
    public StartUse toStartUse(byte currVoice) {
        StartUse startUse = new StartUse();
        startUse.setCurrModel((byte) mode);
        startUse.setCurrGears((byte) strengthLevel);
        // 加热档位映射为协议温度值, 其他档位为关闭
        byte currTemperature = 0;
        switch (heatingLevel) {
            case 1:
                currTemperature = 16;
                break;
            case 2:
                currTemperature = 32;
                break;
            case 3:
                currTemperature = 48;
                break;
            default:
                break;
        }
        startUse.setCurrTemperature(currTemperature);
        startUse.setTimingMinute((byte) timeLevel);
        startUse.setCurrVoice(currVoice);
        return startUse;
    }

    /**
     * Builds the same fields as toStartUse, but for StartUse1 and with a different temperature
     * encoding. heatingLevel 2 yields temperature 2 here and 32 in toStartUse, and a level outside
     * 1 to 3 still yields 0.
     */
    public StartUse1 toStartUse1(byte currVoice) {
        StartUse1 startUse = new StartUse1();
        startUse.setCurrModel((byte) mode);
        startUse.setCurrGears((byte) strengthLevel);
        // 加热档位1~3原样传递, 其他档位为关闭
        byte currTemperature = 0;
        switch (heatingLevel) {
            case 1:
                currTemperature = 1;
                break;
            case 2:
                currTemperature = 2;
                break;
            case 3:
                currTemperature = 3;
                break;
            default:
                break;
        }
        startUse.setCurrTemperature(currTemperature);
        startUse.setTimingMinute((byte) timeLevel);
        startUse.setCurrVoice(currVoice);
        return startUse;
    }


    @Override
    public String toString() {
        // Covers every field except modePic and modeId. addTime prints through Date.toString, or
        // as null.
        return "DeviceModeFavorites{" +
                "pkId=" + pkId +
                ", userId=" + userId +
                ", deviceId=" + deviceId +
                ", deviceModel=" + deviceModel +
                ", name='" + name + '\'' +
                ", heatingLevel=" + heatingLevel +
                ", heating01Level=" + heating01Level +
                ", heating02Level=" + heating02Level +
                ", strengthLevel=" + strengthLevel +
                ", timeLevel=" + timeLevel +
                ", mode=" + mode +
                ", modeName='" + modeName + '\'' +
                ", addTime=" + addTime +
                ", recipeId=" + recipeId +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue puts a type tag before each boxed value, null included, which is what lets
        // the constructor's readValue calls restore nulls.
        dest.writeValue(pkId);
        dest.writeValue(userId);
        dest.writeValue(deviceId);
        dest.writeValue(deviceModel);
        dest.writeString(name);
        dest.writeInt(heatingLevel);
        dest.writeInt(heating01Level);
        dest.writeInt(heating02Level);
        dest.writeInt(strengthLevel);
        dest.writeInt(timeLevel);
        dest.writeInt(mode);
        dest.writeString(modeName);
        // Date is stored as epoch milliseconds, with -1 standing for a null addTime.
        dest.writeLong(addTime != null ? addTime.getTime() : -1);
        dest.writeString(modePic);
        dest.writeValue(modeId);
        dest.writeValue(recipeId);
    }

    /**
     * Unparcelling entry point that Android looks up by name. It delegates to the Parcel
     * constructor, and newArray returns an array of null slots.
     */
    public static final Creator<DeviceModeFavorites> CREATOR = new Creator<DeviceModeFavorites>() {
        @Override
        public DeviceModeFavorites createFromParcel(Parcel source) {
            return new DeviceModeFavorites(source);
        }

        @Override
        public DeviceModeFavorites[] newArray(int size) {
            return new DeviceModeFavorites[size];
        }
    };
}
