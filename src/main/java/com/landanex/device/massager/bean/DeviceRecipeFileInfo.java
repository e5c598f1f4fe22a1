/*
 * Holds the data describing one recipe file: a SHA-256 text, the file content as Base64, a
 * download URL, a raw file path, a recipe id, a send interval in milliseconds and a local path. It
 * is a plain mutable holder with no Parcelable support and no validation, so every value is
 * returned exactly as it was set.
 */
package com.landanex.device.massager.bean;

public class DeviceRecipeFileInfo {
    private String sha256;
    private String fileBase64;
    private Integer sendIntervalMill;
    private String url;
    private String rawFilePath;
    private String recipeId;
    /**
     * Starts as an empty string, so getLocalPath returns "" rather than null until it is set.
     * Calling setLocalPath(null) still stores null.
     */
    private String localPath = "";

    public String getFileBase64() {
        return fileBase64;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getRawFilePath() {
        return rawFilePath;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public Integer getSendIntervalMill() {
        return sendIntervalMill;
    }

    public String getSha256() {
        return sha256;
    }

    public String getUrl() {
        return url;
    }

    public void setFileBase64(String fileBase64) {
        this.fileBase64 = fileBase64;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setRawFilePath(String rawFilePath) {
        this.rawFilePath = rawFilePath;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public void setSendIntervalMill(Integer sendIntervalMill) {
        this.sendIntervalMill = sendIntervalMill;
    }

    public void setSha256(String sha256) {
        this.sha256 = sha256;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Includes the whole fileBase64 text, so the output grows with the size of the file.
        return "DeviceRecipeFileInfo{" +
                "sha256='" + sha256 + '\'' +
                ", fileBase64='" + fileBase64 + '\'' +
                ", sendIntervalMill=" + sendIntervalMill +
                ", url='" + url + '\'' +
                ", rawFilePath='" + rawFilePath + '\'' +
                ", recipeId='" + recipeId + '\'' +
                ", localPath='" + localPath + '\'' +
                '}';
    }
}
