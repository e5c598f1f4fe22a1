/*
 * Carries one recipe file as a Base64 string together with a sha256 string; it only stores and
 * returns them, and toString prints the hash before the file data.
 */
package com.king.bluetooth.protocol.neck.message.bean;

public class DeviceRecipeFileInfo {

    private String fileBase64;
    private String sha256;

    public String getFileBase64() {
        return this.fileBase64;
    }

    public String getSha256() {
        return this.sha256;
    }

    public void setFileBase64(String fileBase64) {
        this.fileBase64 = fileBase64;
    }

    public void setSha256(String sha256) {
        this.sha256 = sha256;
    }

    @Override
    public String toString() {
        return "DeviceRecipeFileInfo{" + "sha256='" + sha256 + '\'' + ", fileBase64='" + fileBase64 + '\'' + '}';
    }
}
