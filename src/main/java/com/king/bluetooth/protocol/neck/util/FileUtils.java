/*
 * Reads a whole file into a byte array, copying 1024 bytes at a time through an in-memory stream.
 * Returns null for a null file or after an IOException, whose stack trace is printed.
 */
package com.king.bluetooth.protocol.neck.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtils {
    public static byte[] getByteArrayFromFile(File file) {
        if (file != null) {
            // try-with-resources closes the input stream on both the normal and the error path.
            try (FileInputStream fs = new FileInputStream(file)) {
                // 创建字节输出流
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buf = new byte[1024]; // 缓存容器
                int len;
                while (-1 != (len = fs.read(buf))) {
                    baos.write(buf, 0, len);
                }
                return baos.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
