package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

/**
 * Byte, hex and endian helpers of the protocol layer. Hex text is upper case without separators,
 * except {@link #toHex(byte[])}, which joins the bytes with commas.
 */
public final class HexUtils {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private HexUtils() {
    }

    public static String encodeHexStr(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(DIGITS[(b >> 4) & 0x0F]).append(DIGITS[b & 0x0F]);
        }
        return sb.toString();
    }

    public static String formatHexString(byte[] data) {
        return encodeHexStr(data);
    }

    public static String toHexString(byte[] data) {
        return encodeHexStr(data);
    }

    public static String toHexString(byte b) {
        return encodeHexStr(new byte[]{b});
    }

    /**
     * Each byte as two hex digits, joined by commas: {1, 0x0A} gives "01,0A".
     */
    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(toHexString(b));
        }
        return sb.toString();
    }

    /**
     * Reads pairs of hex digits; blanks are skipped and an odd last digit is dropped.
     */
    public static byte[] fromHexString(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        String s = hex.replaceAll("\\s", "");
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    /**
     * The bytes as text (UTF-8).
     */
    public static String encodeStr(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static short byteToShortLittle(byte[] b) {
        return byteToShortLittle(b[0], b[1]);
    }

    public static short byteToShortLittle(byte low, byte high) {
        return (short) (((high & 0xFF) << 8) | (low & 0xFF));
    }

    public static short byteToShortBig(byte[] b) {
        return byteToShortBig(b[0], b[1]);
    }

    public static short byteToShortBig(byte high, byte low) {
        return (short) (((high & 0xFF) << 8) | (low & 0xFF));
    }

    public static int bytes2IntLittle(byte[] b) {
        int value = 0;
        for (int i = Math.min(b.length, 4) - 1; i >= 0; i--) {
            value = (value << 8) | (b[i] & 0xFF);
        }
        return value;
    }

    public static int bytes2IntBig(byte[] b) {
        int value = 0;
        for (int i = 0; i < Math.min(b.length, 4); i++) {
            value = (value << 8) | (b[i] & 0xFF);
        }
        return value;
    }

    public static byte[] shortToByteLittle(short value) {
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }

    public static byte[] shortToByteBig(short value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static byte[] intToByteLittle(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    public static byte[] intToByteBig(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    public static byte[] longToBytesLittle(long value) {
        byte[] out = new byte[8];
        for (int i = 0; i < 8; i++) {
            out[i] = (byte) (value >> (8 * i));
        }
        return out;
    }

    /**
     * CRC-32 (IEEE 802.3) of len bytes from off.
     */
    public static long crc32(byte[] data, int off, int len) {
        CRC32 crc = new CRC32();
        if (data != null) {
            crc.update(data, off, len);
        }
        return crc.getValue();
    }

    public static int getLowFour(byte b) {
        return b & 0x0F;
    }

    public static int getHeightFour(byte b) {
        return (b >> 4) & 0x0F;
    }

    /**
     * A reversed copy.
     */
    public static byte[] changeBytesEndian(byte[] data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = data[data.length - 1 - i];
        }
        return out;
    }

    public static byte[] bytesSplic(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            if (part != null) {
                out.write(part, 0, part.length);
            }
        }
        return out.toByteArray();
    }
}
