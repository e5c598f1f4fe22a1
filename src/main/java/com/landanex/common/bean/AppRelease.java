/*
 * Holds one app release record as plain mutable fields with getters and setters, plus a boolean
 * view of the forced-upgrade flag and a toString that prints every field. No accessor validates or
 * converts anything, so every field stays null until its setter is called.
 */
package com.landanex.common.bean;

import java.util.Date;

/**
 * 版本发布实体类
 */
public class AppRelease {
    private Integer pkId;
    private Integer name;//版本名称
    private Integer code;
    private String type;//版本类型
    private String version;//版本号
    private String status;
    private Integer downloadTimes;//下载次数
    /**
     * Kept as a raw string; isForcedUpgrade turns it into a boolean, while getForcedUpgrade
     * returns it unchanged.
     */
    private String forcedUpgrade;

    public Integer getCode() {
        return code;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Integer getDownloadTimes() {
        return downloadTimes;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getForcedUpgrade() {
        return forcedUpgrade;
    }

    /**
     * The literal is the receiver, so a null flag gives false instead of throwing. Only the exact
     * string "1" counts as true: "true", "01" or " 1" all give false.
     */
    public boolean isForcedUpgrade(){
        return "1".equals(forcedUpgrade);
    }

    public Integer getName() {
        return name;
    }

    public Integer getPkId() {
        return pkId;
    }

    public Date getPublishTime() {
        return publishTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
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
        // String fields are wrapped in single quotes and numbers and dates are not, so an empty
        // string shows as '' and stays distinguishable from a missing field in log output.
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

    /**
     * These fields sit below toString but are ordinary instance fields. The accessors and toString
     * above use them as if they were declared at the top of the class.
     */
    private String fileUrl;

    private Date publishTime;

    private Date createTime;

    private String remark;



}
