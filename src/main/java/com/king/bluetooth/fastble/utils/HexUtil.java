package com.king.bluetooth.fastble.utils;

import java.nio.charset.StandardCharsets;

/** Hex text helpers for logging and for the hex strings the protocols carry. */
public final class HexUtil {
    private static final char[] DIGITS_LOWER = "0123456789abcdef".toCharArray();
    private static final char[] DIGITS_UPPER = "0123456789ABCDEF".toCharArray();

    private HexUtil() {
    }

    public static String encodeHexStr(byte[] data) {
        return encodeHexStr(data, true);
    }

    public static String encodeHexStr(byte[] data, boolean toLowerCase) {
        if (data == null) return "";
        char[] digits = toLowerCase ? DIGITS_LOWER : DIGITS_UPPER;
        char[] out = new char[data.length * 2];
        for (int i = 0, j = 0; i < data.length; i++) {
            out[j++] = digits[(0xF0 & data[i]) >>> 4];
            out[j++] = digits[0x0F & data[i]];
        }
        return new String(out);
    }

    public static String encodeHexStr(byte data) {
        return encodeHexStr(new byte[]{data}, true);
    }

    public static String formatHexString(byte[] data) {
        return formatHexString(data, false);
    }

    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null || data.length < 1) return null;
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) hex = '0' + hex;
            sb.append(hex);
            if (addSpace) sb.append(" ");
        }
        return sb.toString().trim();
    }

    /** Space-separated upper-case bytes, as the SPP and OTA logs print them. */
    public static String toHex(byte[] data) {
        if (data == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (i > 0) sb.append(' ');
            sb.append(DIGITS_UPPER[(data[i] >> 4) & 0x0F]).append(DIGITS_UPPER[data[i] & 0x0F]);
        }
        return sb.toString();
    }

    public static String toHexString(byte[] data) {
        return encodeHexStr(data, false);
    }

    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.trim().isEmpty()) return null;
        String hex = hexString.trim().replace(" ", "").toUpperCase();
        int length = hex.length() / 2;
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            d[i] = (byte) (Character.digit(hex.charAt(i * 2), 16) << 4 | Character.digit(hex.charAt(i * 2 + 1), 16));
        }
        return d;
    }

    /** Decodes hex text into the ASCII characters it encodes, e.g. "534B47" to "SKG". */
    public static String hexToAsciiConverter(String hexStr) {
        byte[] bytes = hexStringToBytes(hexStr);
        if (bytes == null) return "";
        return new String(bytes, StandardCharsets.US_ASCII).trim();
    }

    /** A one-byte version written as its decimal digits joined by dots, e.g. 23 to "2.3". */
    public static String convertVersion(byte version) {
        String digits = String.valueOf(version & 0xFF);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0) sb.append('.');
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }
}
