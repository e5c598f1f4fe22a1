/*
 * Carries one app release record: version numbers, type, status, download count, file address,
 * publish and create times, and a remark. Plain getters and setters expose each field without
 * checks. isForcedUpgrade turns the string flag into a boolean, and toString prints every field.
 */
package com.landanex.user.bean;

import java.util.Date;

/**
 * <p>
 * 版本发布表
 * </p>
 *
 */
public class AppRelease {

    private Integer pkId;
    private Integer name;
    private Integer code;
    private String type;
    private String version;
    private String status;
    private Integer downloadTimes;
    /**
     * Kept as a string flag; only the exact value "1" means forced, as isForcedUpgrade reads it.
     */
    private String forcedUpgrade;
    private String fileUrl;
    /**
     * Both Date fields are mutable objects, and the getters return the stored reference itself, so
     * changing a returned Date changes this record.
     */
    private Date publishTime;
    private Date createTime;
    private String remark;


    public Integer getCode() {
        return this.code;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public Integer getDownloadTimes() {
        return this.downloadTimes;
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    /**
     * Returns the raw flag, which may be null or any string; use isForcedUpgrade for a yes or no
     * answer.
     */
    public String getForcedUpgrade() {
        return this.forcedUpgrade;
    }

    public Integer getName() {
        return this.name;
    }

    public Integer getPkId() {
        return this.pkId;
    }

    public Date getPublishTime() {
        return this.publishTime;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getStatus() {
        return this.status;
    }

    public String getType() {
        return this.type;
    }

    public String getVersion() {
        return this.version;
    }

    /**
     * True only for exactly "1"; null, "0", " 1" and "true" all give false. Calling equals on the
     * literal avoids a NullPointerException when the field is null.
     */
    public boolean isForcedUpgrade(){
       return "1".equals(forcedUpgrade);
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDownloadTimes(Integer downloadTimes) {
        this.downloadTimes = downloadTimes;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setForcedUpgrade(String forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
    }

    public void setName(Integer name) {
        this.name = name;
    }

    public void setPkId(Integer pkId) {
        this.pkId = pkId;
    }

    public void setPublishTime(Date publishTime) {
        this.publishTime = publishTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and null fields print as null, so an unset remark
        // shows as remark='null'.
        return "AppRelease{" +
                "pkId=" + pkId +
                ", name=" + name +
                ", code=" + code +
                ", type='" + type + '\'' +
                ", version='" + version + '\'' +
                ", status='" + status + '\'' +
                ", downloadTimes=" + downloadTimes +
                ", forcedUpgrade='" + forcedUpgrade + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                ", publishTime=" + publishTime +
                ", createTime=" + createTime +
                ", remark='" + remark + '\'' +
                '}';
    }
}
