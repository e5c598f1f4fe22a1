package com.health.videoplaysdk.util;

import java.security.MessageDigest;

/**
 * Names for cached files derived from their URLs.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** The last path segment of a URL, without query or fragment. */
    public static String getFileName(String url) {
        String u = normalizeUrl(url);
        int i = u.lastIndexOf('/');
        return i >= 0 ? u.substring(i + 1) : u;
    }

    /** The URL without query string or fragment, trimmed. */
    public static String normalizeUrl(String url) {
        if (url == null) return "";
        String u = url.trim();
        int q = u.indexOf('?');
        if (q >= 0) u = u.substring(0, q);
        int h = u.indexOf('#');
        if (h >= 0) u = u.substring(0, h);
        return u;
    }

    /** A stable file name for a URL: its MD5 plus the URL's extension. */
    public static String toFileName(String url) {
        String name = getFileName(url);
        int dot = name.lastIndexOf('.');
        return encrypt(url) + (dot >= 0 ? name.substring(dot) : "");
    }

    /** MD5 of the text, in lower-case hex. */
    public static String encrypt(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(String.valueOf(text).hashCode());
        }
    }
}
