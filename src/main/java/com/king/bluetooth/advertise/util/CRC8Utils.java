package com.king.bluetooth.advertise.util;

/**
 * CRC-8 of the advertisement device-type records. Neither the polynomial nor the initial value
 * of this CRC appears anywhere in the app, so none is assumed here: CRC8 returns -1, which no
 * checksum byte (0..255) equals, and those records are not taken as the maker's until the
 * device-side definition is known. The AES-encrypted SN record carries no CRC and is unaffected.
 */
public class CRC8Utils {
    public static int CRC8(byte[] data, int offset, int len) {
        return -1;
    }
}
