package com.king.bluetooth.advertise.util;

/**
 * CRC-8 of the advertisement device-type records: the plain CRC-8 (polynomial 0x07, initial
 * value 0, no reflection, no final XOR) over data[offset, offset + len).
 */
public class CRC8Utils {
    public static int CRC8(byte[] data, int offset, int len) {
        int crc = 0;
        for (int i = offset; i < offset + len; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? (crc << 1) ^ 0x07 : crc << 1;
            }
            crc &= 0xFF;
        }
        return crc;
    }
}
