// Stand-in for the unserved PictureSelector v3 library (com.luck.picture.lib): picks media through the system picker and camera.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** One picked file: where it is (original, compressed, cropped) and what it is. */
public class LocalMedia implements Serializable {
    private String path;
    private String realPath;
    private String compressPath;
    private String cutPath;
    private String sandboxPath;
    private String originalPath;
    private String mimeType;
    private String fileName;
    private int width;
    private int height;
    private int cropImageWidth;
    private int cropImageHeight;
    private long size;
    private long duration;
    private int chooseModel;
    private boolean isCut;
    private boolean compressed;
    private boolean isOriginal;
    private boolean isToSandboxPath;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getRealPath() { return realPath; }
    public void setRealPath(String realPath) { this.realPath = realPath; }
    public String getCompressPath() { return compressPath; }
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
    public String getCutPath() { return cutPath; }
    public void setCutPath(String cutPath) { this.cutPath = cutPath; }
    public String getSandboxPath() { return sandboxPath; }
    public String getOriginalPath() { return originalPath; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getCropImageWidth() { return cropImageWidth; }
    public void setCropImageWidth(int cropImageWidth) { this.cropImageWidth = cropImageWidth; }
    public int getCropImageHeight() { return cropImageHeight; }
    public void setCropImageHeight(int cropImageHeight) { this.cropImageHeight = cropImageHeight; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public int getChooseModel() { return chooseModel; }
    public void setChooseModel(int chooseModel) { this.chooseModel = chooseModel; }
    public boolean isCut() { return isCut; }
    public void setCut(boolean cut) { isCut = cut; }
    public boolean isCompressed() { return compressed; }
    public void setCompressed(boolean compressed) { this.compressed = compressed; }
    public boolean isOriginal() { return isOriginal; }
    public boolean isToSandboxPath() { return isToSandboxPath; }
}
