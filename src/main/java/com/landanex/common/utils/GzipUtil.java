package com.landanex.common.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

/**
 * gzip 解压
 */
public final class GzipUtil {

    private GzipUtil() {
    }

    /**
     * Unpacks gzip data held byte for byte in an ISO-8859-1 string; the result is read as UTF-8.
     * Null when the input is empty or no gzip data.
     */
    public static String unCompress(String str) {
        if (str == null || str.isEmpty()) {
            return null;
        }
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(str.getBytes(StandardCharsets.ISO_8859_1)))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
