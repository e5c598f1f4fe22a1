package com.king.bluetooth.protocol.neck.util;

public class LogUtil {
    /** Upper-case hex of the bytes, for logs. */
    public static String bytesToHex(byte[] bytes) {
        return bytes == null ? "" : HexUtils.toHexString(bytes);
    }
}
