/*
 * Holds the description of one firmware release: hardware and firmware version strings, raw and
 * upgrade file paths with their sizes and SHA-256 values, status, forced-upgrade flag, command
 * send interval, chapter size, release notes and times. Instances move between Android components
 * as Parcelables, and writeToParcel and the Parcel constructor must handle the fields in the same
 * order. Every Integer field is preceded in the parcel by a presence byte so that null survives
 * the round trip. getUpgradeContent joins the version string and release notes with two string
 * resources into one two-line text.
 */
package com.landanex.device.massager.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.landanex.common.utils.ResourceUtils;
import com.landanex.device.R;

/**
 * 设备固件版本
 */
public class DeviceFirmwareVersion implements Parcelable {

    /**
     * Nullable like every Integer field here; a null local id is carried through the parcel as a 0
     * flag byte with no int after it.
     */
    private Integer pkId; // 本地id
    private Integer model; // 型号
    private String hardwareVersion; // 硬件版本
    private String firmwareVersion; // 固件版本
    private String rawFilePath; // 原始文件地址
    private Integer rawFileSize; // 原始文件大小
    /**
     * Kept as the text it was set to; this class never computes or compares a digest, so any check
     * against the downloaded raw file happens elsewhere.
     */
    private String rawFileSha256; // 原始文件sha256
    private String upgradeFilePath; // 升级文件地址
    private Integer upgradeFileSize; // 升级文件大小
    /**
     * Like rawFileSha256, stored only as given; nothing in this class verifies it against
     * upgradeFilePath or upgradeFileSize.
     */
    private String upgradeFileSha256; // 升级文件sha256
    private Integer status; // 状态
    private Integer forceUpgrade; // 是否强制升级
    /**
     * Stored and parcelled only; no code in this class reads it or applies a unit to it.
     */
    private Integer cmdSendInterval; // 指令发送间隔
    private Integer chapterSize; // 每章节大小
    private String changeContent; // 升级描述
    private String publishTime;// 发布时间
    private String addTime; // 添加时间
    private String deviceType; // 设备类型
    /**
     * Set independently of the firmwareVersion string; nothing here derives major or minor from
     * that string or checks that they agree.
     */
    private Integer firmwareVersionMajor; // 固件版本号中的主版本号x
    private Integer firmwareVersionMinor; // 固件版本号中的次版本号y

    public Integer getPkId() {
        return pkId;
    }

    public void setPkId(Integer pkId) {
        this.pkId = pkId;
    }

    public Integer getModel() {
        return model;
    }

    public void setModel(Integer model) {
        this.model = model;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getRawFilePath() {
        return rawFilePath;
    }

    public void setRawFilePath(String rawFilePath) {
        this.rawFilePath = rawFilePath;
    }

    public Integer getRawFileSize() {
        return rawFileSize;
    }

    public void setRawFileSize(Integer rawFileSize) {
        this.rawFileSize = rawFileSize;
    }

    public String getRawFileSha256() {
        return rawFileSha256;
    }

    public void setRawFileSha256(String rawFileSha256) {
        this.rawFileSha256 = rawFileSha256;
    }

    public String getUpgradeFilePath() {
        return upgradeFilePath;
    }

    public void setUpgradeFilePath(String upgradeFilePath) {
        this.upgradeFilePath = upgradeFilePath;
    }

    public Integer getUpgradeFileSize() {
        return upgradeFileSize;
    }

    public void setUpgradeFileSize(Integer upgradeFileSize) {
        this.upgradeFileSize = upgradeFileSize;
    }

    public String getUpgradeFileSha256() {
        return upgradeFileSha256;
    }

    public void setUpgradeFileSha256(String upgradeFileSha256) {
        this.upgradeFileSha256 = upgradeFileSha256;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getForceUpgrade() {
        return forceUpgrade;
    }

    public void setForceUpgrade(Integer forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }

    public Integer getCmdSendInterval() {
        return cmdSendInterval;
    }

    public void setCmdSendInterval(Integer cmdSendInterval) {
        this.cmdSendInterval = cmdSendInterval;
    }

    public Integer getChapterSize() {
        return chapterSize;
    }

    public void setChapterSize(Integer chapterSize) {
        this.chapterSize = chapterSize;
    }

    public String getChangeContent() {
        return changeContent;
    }

    public void setChangeContent(String changeContent) {
        this.changeContent = changeContent;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public Integer getFirmwareVersionMajor() {
        return firmwareVersionMajor;
    }

    public void setFirmwareVersionMajor(Integer firmwareVersionMajor) {
        this.firmwareVersionMajor = firmwareVersionMajor;
    }

    public Integer getFirmwareVersionMinor() {
        return firmwareVersionMinor;
    }

    public void setFirmwareVersionMinor(Integer firmwareVersionMinor) {
        this.firmwareVersionMinor = firmwareVersionMinor;
    }

    /**
     * Produces resource d_upgrade_37 followed by firmwareVersion, a newline, then resource
     * d_upgrade_38 followed by changeContent. Java string concatenation turns a null
     * firmwareVersion or changeContent into the text "null". Example: firmwareVersion "1.2" and
     * changeContent "fixes" give the first resource plus "1.2", then on the next line the second
     * resource plus "fixes".
     */
    public String getUpgradeContent() {
        return ResourceUtils.getString(R.string.d_upgrade_37) + firmwareVersion + "\n" + ResourceUtils.getString(R.string.d_upgrade_38) + changeContent;
    }

    @Override
    public String toString() {
        // Lists all twenty fields. String values are wrapped in single quotes and null values
        // print as null.
        return "DeviceFirmwareVersion{" +
                "pkId=" + pkId +
                ", model=" + model +
                ", hardwareVersion='" + hardwareVersion + '\'' +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", rawFilePath='" + rawFilePath + '\'' +
                ", rawFileSize=" + rawFileSize +
                ", rawFileSha256='" + rawFileSha256 + '\'' +
                ", upgradeFilePath='" + upgradeFilePath + '\'' +
                ", upgradeFileSize=" + upgradeFileSize +
                ", upgradeFileSha256='" + upgradeFileSha256 + '\'' +
                ", status=" + status +
                ", forceUpgrade=" + forceUpgrade +
                ", cmdSendInterval=" + cmdSendInterval +
                ", chapterSize=" + chapterSize +
                ", changeContent='" + changeContent + '\'' +
                ", publishTime='" + publishTime + '\'' +
                ", addTime='" + addTime + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", firmwareVersionMajor=" + firmwareVersionMajor +
                ", firmwareVersionMinor=" + firmwareVersionMinor +
                '}';
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt cannot carry null, so each Integer gets a flag byte first: 0 means null and
        // nothing follows, 1 means an int follows. For example, pkId 7 writes 1 then 7, and a null
        // pkId writes only 0.
        if (this.pkId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.pkId);
        }
        if (this.model == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.model);
        }
        // writeString carries null on its own, so the String fields need no flag byte.
        dest.writeString(this.hardwareVersion);
        dest.writeString(this.firmwareVersion);
        dest.writeString(this.rawFilePath);
        if (this.rawFileSize == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.rawFileSize);
        }
        dest.writeString(this.rawFileSha256);
        dest.writeString(this.upgradeFilePath);
        if (this.upgradeFileSize == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.upgradeFileSize);
        }
        dest.writeString(this.upgradeFileSha256);
        // The order of these writes is the parcel layout. Moving or adding a field here without
        // the same change in the Parcel constructor makes every later read take the wrong bytes.
        if (this.status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.status);
        }
        if (this.forceUpgrade == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.forceUpgrade);
        }
        if (this.cmdSendInterval == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.cmdSendInterval);
        }
        if (this.chapterSize == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.chapterSize);
        }
        // Four strings in a row; their order must match the four readString calls in the
        // constructor exactly.
        dest.writeString(this.changeContent);
        dest.writeString(this.publishTime);
        dest.writeString(this.addTime);
        dest.writeString(this.deviceType);
        // Major and minor come last in the layout, after deviceType.
        if (this.firmwareVersionMajor == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.firmwareVersionMajor);
        }
        if (this.firmwareVersionMinor == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.firmwareVersionMinor);
        }
    }

    /**
     * Rebuilds an instance by reading the fields in exactly the order writeToParcel wrote them.
     * For each Integer, a flag byte of 0 restores null; any other value means an int follows. It
     * is protected, so callers outside the package and its subclasses go through CREATOR.
     */
    protected DeviceFirmwareVersion(Parcel in) {
        // The flag byte must be consumed even when it is 0; skipping it would shift every later
        // field by one byte.
        if (in.readByte() == 0) {
            pkId = null;
        } else {
            pkId = in.readInt();
        }
        if (in.readByte() == 0) {
            model = null;
        } else {
            model = in.readInt();
        }
        // Strings are read straight back, because readString returns null where writeString stored
        // null.
        this.hardwareVersion = in.readString();
        this.firmwareVersion = in.readString();
        this.rawFilePath = in.readString();
        if (in.readByte() == 0) {
            rawFileSize = null;
        } else {
            rawFileSize = in.readInt();
        }
        this.rawFileSha256 = in.readString();
        this.upgradeFilePath = in.readString();
        if (in.readByte() == 0) {
            upgradeFileSize = null;
        } else {
            upgradeFileSize = in.readInt();
        }
        this.upgradeFileSha256 = in.readString();
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        if (in.readByte() == 0) {
            forceUpgrade = null;
        } else {
            forceUpgrade = in.readInt();
        }
        if (in.readByte() == 0) {
            cmdSendInterval = null;
        } else {
            cmdSendInterval = in.readInt();
        }
        if (in.readByte() == 0) {
            chapterSize = null;
        } else {
            chapterSize = in.readInt();
        }
        this.changeContent = in.readString();
        this.publishTime = in.readString();
        this.addTime = in.readString();
        this.deviceType = in.readString();
        if (in.readByte() == 0) {
            firmwareVersionMajor = null;
        } else {
            firmwareVersionMajor = in.readInt();
        }
        if (in.readByte() == 0) {
            firmwareVersionMinor = null;
        } else {
            firmwareVersionMinor = in.readInt();
        }
    }

    /**
     * Android finds this public static field by its name when unparcelling. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<DeviceFirmwareVersion> CREATOR = new Creator<DeviceFirmwareVersion>() {
        @Override
        public DeviceFirmwareVersion createFromParcel(Parcel source) {
            return new DeviceFirmwareVersion(source);
        }

        @Override
        public DeviceFirmwareVersion[] newArray(int size) {
            return new DeviceFirmwareVersion[size];
        }
    };
}
