/*
 * Converts between files, bitmaps and Base64 text with Android's Base64. File bytes come from
 * readFileBytes, which resolves a path to a File, reads it whole, and returns null for a null
 * path, a missing file or a read error. imageToBase64 then encodes those bytes without line
 * breaks. Bitmaps are compressed to JPEG and encoded with the DEFAULT flag, which stringtoBitmap
 * uses to decode.
 */
package com.landanex.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.orhanobut.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

/**
 * Base64 转二进制
 */
public class Base64Util {
    private static final String TAG = "Base64Util";

    /**
     * 文件转base64字符串
     *
     * @param path 文件路径
     * @return base64字符串，返回空表示文件不存在。
     */
    public static String imageToBase64(String path) {
        byte[] data = readFileBytes(path);
        if (data != null) {
            // NO_WRAP keeps the result on one line, unlike bitmaptoString's output.
            return Base64.encodeToString(data, Base64.NO_WRAP);
        }
        return null;
    }


    /**
     * 图片转base64字符串
     */
    public static String bitmaptoString(Bitmap bitmap) {
        String string = null;
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        // Quality 10 on the 0 to 100 scale gives a small file with visible loss, and any alpha
        // channel is dropped by JPEG.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, bStream);
        byte[] bytes = bStream.toByteArray();
        // DEFAULT breaks the text into 76-character lines, so this string differs from a NO_WRAP
        // encoding of the same bytes.
        string = Base64.encodeToString(bytes, Base64.DEFAULT);
        return string;
    }


    /**
     * base64字符串转图片
     */
    public static Bitmap stringtoBitmap(String string) {
        //将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            // Malformed Base64 throws here and bytes that are not an image make decodeByteArray
            // return null; either way the result is null.
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * 根据文件路径获取文件
     *
     * @param filePath 文件路径
     * @return 文件
     */
    public static File getFileByPath(final String filePath) {
        // A null path maps to a null File, which readFileBytes then turns into a null result.
        return filePath != null ? new File(filePath) : null;
    }


    /**
     * 读取文件内容到byte数组
     *
     * @param filePath 文件路径
     * @return 返回 byte数组
     */
    public static byte[] readFileBytes(final String filePath) {
        return readFileBytes(getFileByPath(filePath));
    }


    /**
     * 读取文件内容到byte数组
     *
     * @param file 文件
     * @return 返回 byte数组
     */
    public static byte[] readFileBytes(final File file) {
        // Missing files are rejected before opening, so the catch only sees read errors.
        if (file == null || !file.exists()) return null;
        try (FileInputStream fis = new FileInputStream(file)) {
            // The buffer is sized by available() and filled by a single read call.
            byte[] b = new byte[fis.available()];
            fis.read(b);
            fis.close();
            return b;
        } catch (Exception e) {
            Logger.e(TAG, e, "readFileBytes");
        }
        return null;
    }
}
