/*
 * Decodes a BLE scan record into a ScanRecordInfoBean. parseFromBytes walks the advertising
 * structures and takes three things from them: the device name, a CRC-checked five-byte device
 * type, and an AES-encrypted serial number. parseDeviceTypeForString splits the device type into
 * bit fields, and addZeroForPrefix pads each field to its width. createSecretKey builds the serial
 * number's key from a four-byte seed. Any exception during the walk stops parsing and returns the
 * fields set so far.
 */
package com.king.bluetooth.advertise.util;

import com.king.bluetooth.advertise.bean.ScanRecordInfoBean;
import com.king.bluetooth.advertise.constants.EirConstants;
import com.king.bluetooth.advertise.enums.AdvDeviceType;
import com.king.bluetooth.fastble.data.BleDevice;
import com.king.bluetooth.fastble.utils.HexUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public class AdvertiseUtils {

    private static final String TAG = "AdvertiseUtils";

    /**
     * These fixed three-byte segments are interleaved with the four seed bytes to fill the key: 4
     * × 3 + 4 = 16 = SECRET_KEY_LENGTH.
     */
    private static final String SECRET_KEY_SEGMENT_01 = "SKG";
    private static final String SECRET_KEY_SEGMENT_02 = "BLE";
    private static final String SECRET_KEY_SEGMENT_03 = "ADV";
    private static final String SECRET_KEY_SEGMENT_04 = "STR";
    private static final int SECRET_KEY_LENGTH = 16;

    /**
     * 左补0至指定长度
     */
    public static String addZeroForPrefix(String str, int p) {
        // Prepends p minus the current length zeros, so ("101", 6) gives "000101". A string
        // already at or beyond p comes back unchanged.
        int strLen = str.length();
        if (strLen < p) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < p - strLen; i++) {
                sb.append('0'); // 左补0
            }
            str = sb.append(str).toString(); // 拼接字符串
        }
        return str;
    }

    /**
     * 获取密钥
     */
    private static byte[] createSecretKey(byte[] seed) {
        // Yields a key only for a four-byte seed, laid out as segment, seed[0], segment, seed[1]
        // and so on. Any other seed length returns null.
        ByteBuffer buffer = ByteBuffer.allocate(SECRET_KEY_LENGTH);
        if (0 == seed.length) {
            return null;
        }
        if (4 == seed.length) {
            buffer.put(SECRET_KEY_SEGMENT_01.getBytes());
            buffer.put(seed[0]);
            buffer.put(SECRET_KEY_SEGMENT_02.getBytes());
            buffer.put(seed[1]);
            buffer.put(SECRET_KEY_SEGMENT_03.getBytes());
            buffer.put(seed[2]);
            buffer.put(SECRET_KEY_SEGMENT_04.getBytes());
            buffer.put(seed[3]);
            return buffer.array();
        } else {
            return null;
        }
    }

    /**
     * 按位解析5字节设备类型，返回左补0的二进制字符串
     */
    private static String parseDeviceTypeForString(byte[] deviceTypeBytes, AdvDeviceType deviceType) {
        // The fields tile the 40 bits in this order: reserve 4 (byte 0 high), product 6 (byte 0
        // low plus byte 1 top 2), brand 6 (byte 1 low), model 4 and generation 4 (byte 2),
        // firmware 6 (byte 3 top), pattern 4 (byte 3 low 2 plus byte 4 top 2), end reserve 6 (byte
        // 4 low).
        int position = 0;
        int length = 0;
        int result = 0;

        switch (deviceType) {
            case ADV_DEVICE_TYPE_SERIES_RESERVE_CODE: // 系列预留
                position = 0;
                length = 4;
                // Masking after the shift drops the sign extension of negative bytes: 0xA5 >> 4 is
                // ...FA, which masks to 0xA, "1010".
                result = (deviceTypeBytes[ position ] >> 4) & 0x000F;
                break;
            case ADV_DEVICE_TYPE_SERIES_BRAND_CODE: // 系列品牌
                position = 1;
                length = 6;
                result = deviceTypeBytes[ position ] & 0x003F;
                break;
            case ADV_DEVICE_TYPE_SERIES_PRODUCT_CODE: // 系列产品类型
                position = 0;
                length = 6;
                // The & 0x00FF on the second byte keeps its sign bits out of the result. For
                // example, bytes 0xA5 and 0xC3 give (5 << 2) | 3 = 23, which pads to "010111".
                result = (deviceTypeBytes[ position ] & 0x000F) << 2 | (deviceTypeBytes[ position + 1 ] & 0x00FF) >> 6;
                break;
            case ADV_DEVICE_TYPE_MODEL_TYPE_CODE: // 型号预留
                position = 2;
                length = 4;
                result = (deviceTypeBytes[ position ] >> 4) & 0x000F;
                break;
            case ADV_DEVICE_TYPE_GENERATION_CODE: // 型号世代
                position = 2;
                length = 4;
                result = deviceTypeBytes[ position ] & 0x000F;
                break;
            case ADV_DEVICE_TYPE_FIRMWARE_CODE: // 固件属性
                position = 3;
                length = 6;
                result = (deviceTypeBytes[ position ] >> 2) & 0x003F;
                break;
            case ADV_DEVICE_TYPE_PATTERN_CODE: // 款式属性
                position = 3;
                length = 4;
                result = (deviceTypeBytes[ position ] & 0x0003) << 2 | (deviceTypeBytes[ position + 1 ] & 0x00FF) >> 6;
                break;
            case ADV_DEVICE_TYPE_END_RESERVE_CODE: // 尾部预留
                position = 4;
                length = 6;
                result = (deviceTypeBytes[ position ]) & 0x003F;
                break;
            default:
                break;
        }

        // Each case masks result to fit its width, so the returned string always has exactly
        // length digits.
        return addZeroForPrefix(Integer.toBinaryString(result), length);
    }

    public static ScanRecordInfoBean parseFromBytes(BleDevice device) {
        ScanRecordInfoBean info = new ScanRecordInfoBean();
        info.setBleAddress(device.getMac());
        // Only single-byte reads happen here, so the byte order changes no value.
        ByteBuffer buffer = ByteBuffer.wrap(device.getScanRecord()).order(ByteOrder.LITTLE_ENDIAN);
        try {
            // Each structure is a length byte, which counts the type byte plus its data, followed
            // by the type byte. A zero length ends the walk.
            while (buffer.remaining() > 2) {
                int fieldLen = buffer.get(); // 内容长度
                if (fieldLen == 0) {
                    break;
                }

                byte dataType = buffer.get(); // 内容类型

                switch (dataType) {
                    case EirConstants.DATA_TYPE_LOCAL_NAME_COMPLETE:
                    case EirConstants.DATA_TYPE_LOCAL_NAME_SHORT:
                        // The name is the fieldLen - 1 bytes after the type, decoded as UTF-8 with
                        // surrounding whitespace trimmed.
                        byte[] nameBytes = new byte[fieldLen - 1];
                        buffer.get(nameBytes);
                        String bleName = new String(nameBytes, Charset.forName("UTF-8")).trim();
                        info.setBleName(bleName);
                        break;
                    // The cast turns 0xFF into -1 so it matches the signed dataType byte.
                    case (byte) EirConstants.DATA_TYPE_MANUFACTURER_SPECIFIC_DATA:
                        // A length of 14 covers the type byte, the company ID byte, 11 data bytes
                        // and 1 CRC byte.
                        if (14 == fieldLen) {

                            byte companyID = buffer.get();
                            byte[] advDataBytes = new byte[11]; // 设备类型 + 预留
                            buffer.get(advDataBytes);
                            int crc8Value = buffer.get() & 0x00FF;
                            // Fields are set only when CRC8Utils.CRC8 over all 11 bytes equals the
                            // trailing byte. Only the first five bytes are decoded; the checksum
                            // covers the rest.
                            if (CRC8Utils.CRC8(advDataBytes, 0, advDataBytes.length) == crc8Value) {

                                ByteBuffer tempBuffer = ByteBuffer.wrap(advDataBytes).order(ByteOrder.LITTLE_ENDIAN);
                                byte[] deviceTypeBytes = new byte[5];
                                tempBuffer.get(deviceTypeBytes);
                                info.setDeviceType(HexUtil.formatHexString(deviceTypeBytes));
                                info.setStartReserveCode(parseDeviceTypeForString(deviceTypeBytes, AdvDeviceType.ADV_DEVICE_TYPE_SERIES_RESERVE_CODE));
                                info.setSeriesBrandCode(parseDeviceTypeForString(deviceTypeBytes, AdvDeviceType.ADV_DEVICE_TYPE_SERIES_BRAND_CODE));
                                info.setSeriesProductCode(parseDeviceTypeForString(deviceTypeBytes, AdvDeviceType.ADV_DEVICE_TYPE_SERIES_PRODUCT_CODE));
                                info.setModelTypeCode(parseDeviceTypeForString(deviceTypeBytes, AdvDeviceType.ADV_DEVICE_TYPE_MODEL_TYPE_CODE));
                                info.setGenerationCode(parseDeviceTypeForString(deviceTypeBytes, AdvDeviceType.ADV_DEVICE_TYPE_GENERATION_CODE));
                                info.setFirmwareCode(parseDeviceTypeForString(deviceTypeBytes, AdvDeviceType.ADV_DEVICE_TYPE_FIRMWARE_CODE));
                                info.setPatternCode(parseDeviceTypeForString(deviceTypeBytes, AdvDeviceType.ADV_DEVICE_TYPE_PATTERN_CODE));
                                info.setEndReserveCode(parseDeviceTypeForString(deviceTypeBytes, AdvDeviceType.ADV_DEVICE_TYPE_END_RESERVE_CODE));
                            }

                        } else if (23 == fieldLen) {

                            // A length of 23 covers the type byte, the company ID byte, a 4-byte
                            // seed, an SN length byte and 16 encrypted bytes. Those 16 bytes are
                            // one AES block, which NoPadding requires.
                            byte companyID = buffer.get();
                            byte[] seeds = new byte[4];
                            buffer.get(seeds); // 种子
                            info.setSeed(seeds);
                            info.setSnLength(buffer.get()); // SN 内容长度
                            byte[] serialNumberBytes = new byte[16];
                            buffer.get(serialNumberBytes); // SN 内容

                            // The seed is always four bytes here, so createSecretKey returns a
                            // full 16-byte key.
                            byte[] decryptBytes = AESHelper.aesDecryptForByte(serialNumberBytes, AESHelper.KEY_DEFAULT_ALGORITHM, createSecretKey(info.getSeed()));
                            int snLenght = info.getSnLength();
                            byte[] validDecryptBytes = new byte[snLenght];
                            // Keeps the first snLength decrypted bytes. A length above 16 or below
                            // 0 throws and ends the parse.
                            System.arraycopy(decryptBytes, 0, validDecryptBytes, 0, snLenght);
                            info.setSnStr(HexUtil.formatHexString(validDecryptBytes));

                        } else {
                            ((Buffer) buffer).position(buffer.position() + fieldLen - 1);
                        }

                        break;

                    // Skips the fieldLen - 1 data bytes after the type. Moving past the buffer's
                    // limit throws and ends parsing.
                    default:
                        ((Buffer) buffer).position(buffer.position() + fieldLen - 1);
                        break;
                }
            }
        } catch (Exception e) {
            // 解析失败
        }

        return info;
    }
}
