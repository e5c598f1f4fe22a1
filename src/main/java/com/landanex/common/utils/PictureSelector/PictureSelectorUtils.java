package com.landanex.common.utils.PictureSelector;

/**
 * PictureSelector 选择限制
 */
public final class PictureSelectorUtils {
    /** 可选文件的最大大小：10 MB，单位 KB */
    private static final long MAX_FILE_SIZE_KB = 10 * 1024;

    private PictureSelectorUtils() {
    }

    public static long getMaxFileSize() {
        return MAX_FILE_SIZE_KB;
    }
}
