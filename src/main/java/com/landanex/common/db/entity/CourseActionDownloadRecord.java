/*
 * Tracks one downloaded resource: its remote and local addresses, the size of the file already
 * present, a play time and a record time. Every field is a boxed type, so any of them can be null,
 * and the class only stores and returns values.
 */
package com.landanex.common.db.entity;

public class CourseActionDownloadRecord {
    /**
     * Like every other field here, id is boxed and starts null.
     */
    private Long id;
    //记录时间戳
    private Long recordTime;
    //资源下载地址
    private String remoteAddress;
    //资源存储地址
    private String localAddress;
    //已存在文件大小
    private Long fileSize;
    //播放时长
    private Long playTime;

    /**
     * Binds by position. remoteAddress and localAddress are adjacent Strings, and fileSize and
     * playTime are adjacent Longs, so swapping either pair compiles silently.
     */
    public CourseActionDownloadRecord(Long id, Long recordTime,
                                      String remoteAddress, String localAddress, Long fileSize,
                                      Long playTime) {
        this.id = id;
        this.recordTime = recordTime;
        this.remoteAddress = remoteAddress;
        this.localAddress = localAddress;
        this.fileSize = fileSize;
        this.playTime = playTime;
    }

    /**
     * Leaves all six fields null; unboxing a null fileSize or playTime into a long throws
     * NullPointerException.
     */
    public CourseActionDownloadRecord() {
    }

    public Long getFileSize() {
        return this.fileSize;
    }

    public Long getId() {
        return this.id;
    }

    public String getLocalAddress() {
        return this.localAddress;
    }

    public Long getPlayTime() {
        return this.playTime;
    }

    public Long getRecordTime() {
        return this.recordTime;
    }

    public String getRemoteAddress() {
        return this.remoteAddress;
    }

    /**
     * Overwrites the stored size without comparing it to the file at localAddress or to any
     * earlier value.
     */
    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
    }

    public void setPlayTime(Long playTime) {
        this.playTime = playTime;
    }

    public void setRecordTime(Long recordTime) {
        this.recordTime = recordTime;
    }

    public void setRemoteAddress(String remoteAddress) {
        this.remoteAddress = remoteAddress;
    }


}
