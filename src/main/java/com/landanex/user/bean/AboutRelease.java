/*
 * Holds a release record as a status code, a description and a nested DataBean of release details,
 * each read and written through plain getters and setters. Every String and object field is
 * nullable and starts as null. The int fields of DataBean start at 0, so callers cannot tell an
 * unset int from a real 0. No method checks or converts values: what a setter receives is what the
 * matching getter returns.
 */
package com.landanex.user.bean;

import org.jetbrains.annotations.Nullable;

public final class AboutRelease {

    /**
     * Kept as a String, not a number, and null until setCode runs, so any caller comparing it must
     * handle null.
     */
    @Nullable
    private String code;

    /**
     * Nested details may be null even when code and desc are set, so check this before calling any
     * DataBean getter.
     */
    @Nullable
    private DataBean data;

    @Nullable
    private String desc;

    @Nullable
    public final String getCode() {
        return this.code;
    }

    @Nullable
    public final DataBean getData() {
        return this.data;
    }

    @Nullable
    public final String getDesc() {
        return this.desc;
    }

    public final void setCode(@Nullable String code) {

        this.code = code;
    }

    public final void setData(@Nullable DataBean data) {
        this.data = data;
    }

    public final void setDesc(@Nullable String desc) {
        this.desc = desc;
    }

    /**
     * Release details: counters and ids are primitive ints, while times, URL, flags and version
     * are Strings, stored as given with no parsing.
     */
    public static final class DataBean {

        private int code;

        @Nullable
        private String createTime;

        private int downloadTimes;

        @Nullable
        private String fileUrl;

        /**
         * Held as a String rather than a boolean, so its meaning depends on the text a caller
         * compares it against.
         */
        @Nullable
        private String forcedUpgrade;

        /**
         * Stored as an int, unlike the String fields around it, so getName returns 0 until setName
         * is called.
         */
        private int name;

        private int pkId;

        @Nullable
        private String publishTime;

        @Nullable
        private String remark;

        @Nullable
        private String status;

        @Nullable
        private String type;

        /**
         * Version text is stored as is; nothing here compares or orders versions.
         */
        @Nullable
        private String version;
        public final int getCode() {
            return this.code;
        }

        @Nullable
        public final String getCreateTime() {
            return this.createTime;
        }

        public final int getDownloadTimes() {
            return this.downloadTimes;
        }

        @Nullable
        public final String getFileUrl() {
            return this.fileUrl;
        }

        @Nullable
        public final String getForcedUpgrade() {
            return this.forcedUpgrade;
        }


        public final int getName() {
            return this.name;
        }

        public final int getPkId() {
            return this.pkId;

        }

        @Nullable

        public final String getPublishTime() {
            return this.publishTime;

        }

        @Nullable

        public final String getRemark() {
            return this.remark;

        }

        @Nullable

        public final String getStatus() {
            return this.status;

        }

        @Nullable
        public final String getType() {
            return this.type;
        }

        @Nullable

        public final String getVersion() {
            return this.version;
        }

        public final void setCode(int code) {
            this.code = code;
        }

        public final void setCreateTime(@Nullable String createTime) {
            this.createTime = createTime;
        }

        public final void setDownloadTimes(int downloadTimes) {
            this.downloadTimes = downloadTimes;
        }

        public final void setFileUrl(@Nullable String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public final void setForcedUpgrade(@Nullable String forcedUpgrade) {
            this.forcedUpgrade = forcedUpgrade;
        }

        public final void setName(int name) {
            this.name = name;
        }

        public final void setPkId(int pkId) {
            this.pkId = pkId;
        }

        public final void setPublishTime(@Nullable String publishTime) {
            this.publishTime = publishTime;
        }

        public final void setRemark(@Nullable String remark) {
            this.remark = remark;
        }

        public final void setStatus(@Nullable String status) {
            this.status = status;
        }

        public final void setType(@Nullable String type) {
            this.type = type;
        }

        public final void setVersion(@Nullable String version) {
            this.version = version;
        }
    }
}
