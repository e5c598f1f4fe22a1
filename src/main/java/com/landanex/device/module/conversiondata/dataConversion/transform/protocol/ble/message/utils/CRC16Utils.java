package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils;

/**
 * CRC-16/CCITT-FALSE: polynomial 0x1021, initial value 0xFFFF, no reflection, no final XOR
 * ("123456789" gives 0x29B1).
 */
public final class CRC16Utils {

    private CRC16Utils() {
    }

    public static short crc16_ccitt_false_short(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return (short) crc;
    }
}
