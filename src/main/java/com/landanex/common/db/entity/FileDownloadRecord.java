/*
 * Tracks one downloaded file with two identifiers: a numeric id and a String key. It also holds
 * remote and local addresses, the stored size, a record time and a last-used time. All fields are
 * boxed or Strings, so each starts null. The class only stores values; nothing here updates
 * lastUsedTime when a getter is called.
 */
package com.landanex.common.db.entity;

public class FileDownloadRecord {
    /**
     * id and pKey are separate fields of different types, set independently; neither is derived
     * from the other.
     */
    private Long id;
    //对应库里面的id
	private String pKey;
	private Long recordTime;
	//资源下载地址
	private String remoteAddress;
	//资源存储地址
	private String localAddress;
    //已存在文件大小
	private Long fileSize;
    //资源上次使用时间
    private Long lastUsedTime;

    /**
     * Positional, with pKey second. remoteAddress and localAddress are adjacent Strings, so
     * swapping them compiles silently.
     */
    public FileDownloadRecord(Long id, String pKey, Long recordTime,
		String remoteAddress, String localAddress, Long fileSize,
		Long lastUsedTime) {
        this.id = id;
		this.pKey = pKey;
        this.recordTime = recordTime;
		this.remoteAddress = remoteAddress;
        this.localAddress = localAddress;
        this.fileSize = fileSize;
        this.lastUsedTime = lastUsedTime;
    }

    /**
     * Leaves all seven fields null.
     */
    public FileDownloadRecord() {
    }

    public Long getFileSize() {
        return this.fileSize;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Returns whatever was last set; reading other fields does not change it.
     */
    public Long getLastUsedTime() {
        return this.lastUsedTime;
    }

    public String getLocalAddress() {
        return this.localAddress;
    }

    /**
     * The accessor pair for pKey is spelled getPKey and setPKey, with a capital P.
     */
    public String getPKey() {
		return this.pKey;
	}

    public Long getRecordTime() {
        return this.recordTime;
    }

    public String getRemoteAddress() {
        return this.remoteAddress;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Kept separately from recordTime. Callers must set it themselves whenever the file is used.
     */
    public void setLastUsedTime(Long lastUsedTime) {
        this.lastUsedTime = lastUsedTime;
    }

    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
    }

	/**
	 * Accepts null or any string, with no uniqueness check against other records.
	 */
	public void setPKey(String pKey) {
		this.pKey = pKey;
	}

    public void setRecordTime(Long recordTime) {
        this.recordTime = recordTime;
    }

    public void setRemoteAddress(String remoteAddress) {
        this.remoteAddress = remoteAddress;
    }


}
