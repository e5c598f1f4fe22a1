/*
 * Encrypts and decrypts the payload in a BtEncryptionDTO with AES in ECB mode and no padding,
 * under a 16-byte key built from the device MAC and the DTO's time of day. encrypt decodes the
 * plain text (hex or Base64, chosen by getEncode), zero-pads it to a multiple of 16 bytes,
 * encrypts it and splits the result into 14-byte chunks stored as the cipher list. decrypt joins
 * those chunks back and writes the plain text in the same encoding. Both fill in and return the
 * DTO they were given, so the two sides only match when they use the same MAC, time and encoding.
 */
package com.king.bluetooth.protocol.neck.util;

import com.king.bluetooth.advertise.util.StringUtils;
import com.king.bluetooth.fastble.utils.BleLog;
import com.king.bluetooth.protocol.neck.message.bean.BtEncryptionDTO;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 设备工具类
 *
 */
public class DeviceUtils {

    /**
     * 构建加密密钥
     * @param mac 设备mac地址
     * @param date 时间
     * @return 加密密钥
     */
    private static byte[] buildSecretKey(String mac,Date date) {
        // With colons removed a MAC such as "12:34:56:78:9A:BC" becomes 12 hex characters, i.e. 6
        // bytes; fewer than 6 bytes throws at bytes[5].
        mac = mac.contains(":") ? mac.replace(":", "") : mac;
        byte[] bytes = HexUtils.fromHexString(mac);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // mac 12bytes 短横线 1byte 时间 3bytes 共计16bytes
        byte[] secretKey = new byte[]{
                (byte)((bytes[5] & 0xff)>>>4),(byte)((bytes[4] & 0xff)>>>4),(byte)((bytes[3] & 0xff)>>>4),(byte)((bytes[2] & 0xff)>>>4),(byte)((bytes[1] & 0xff)>>>4),(byte)((bytes[0] & 0xff)>>>4),
                (byte) (bytes[5] & 0x0f),(byte) (bytes[4] & 0x0f),(byte) (bytes[3] & 0x0f),(byte) (bytes[2] & 0x0f),(byte) (bytes[1] & 0x0f),(byte) (bytes[0] & 0x0f),
                (byte)0x2d, // 短横线
                (byte)calendar.get(Calendar.HOUR_OF_DAY), // 时
                (byte)calendar.get(Calendar.MINUTE), // 分
                (byte)calendar.get(Calendar.SECOND), // 秒
        };
        return secretKey;
    }

    /**
     * 解密
     * @param btEncryptionDTO btEncryptionDTO
     * @return 明文
     */
    public static BtEncryptionDTO decrypt(BtEncryptionDTO btEncryptionDTO){
        Date datetime = btEncryptionDTO.getDatetime();
        try {
            // Each decoded chunk may take up to 15 bytes; encrypt emits at most 14, so its output
            // always fits, and a larger chunk raises an overflow caught below.
            ByteBuffer allocate = ByteBuffer.allocate(btEncryptionDTO.getCipher().size() * 15);
            btEncryptionDTO.getCipher().forEach(c -> {
                // Any encoding other than the exact string "hex" is treated as Base64, here and in
                // every other branch of this class.
                if ("hex".equals(btEncryptionDTO.getEncode())){
                    allocate.put(HexUtils.fromHexString(c));
                }else {
                    allocate.put(Base64Utils.decode(c));
                }
            });
            // position() counts the bytes actually written, so after flip exactly those are copied
            // out.
            byte[] array = new byte[allocate.position()];
            allocate.flip();
            allocate.get(array);
            // NoPadding needs the joined length to be a multiple of 16; otherwise the cipher
            // throws and the method logs and returns null, so callers must check for null.
            byte[] decrypt = AESUtil.decrypt("AES/ECB/NoPadding", array, buildSecretKey(btEncryptionDTO.getMac(),datetime));
            if ("hex".equals(btEncryptionDTO.getEncode())){
                btEncryptionDTO.setPlain(HexUtils.toHexString(decrypt));
            }else {
                btEncryptionDTO.setPlain(Base64Utils.encode(decrypt));
            }
            return btEncryptionDTO;
        } catch (Exception e) {
            BleLog.e("解密失败"+e.getMessage());
        }
        return null;
    }

    /**
     * 加密
     * @param btEncryptionDTO btEncryptionDTO
     * @return 填充密文后的btEncryptionDTO
     */
    public static BtEncryptionDTO encrypt(BtEncryptionDTO btEncryptionDTO){
        byte[] plain = null;
        byte[] cipherBytes = null;
        Date datetime = btEncryptionDTO.getDatetime();
        if(StringUtils.isNotBlank(btEncryptionDTO.getPlain())){
            if ("hex".equals(btEncryptionDTO.getEncode())){
                plain = HexUtils.fromHexString(btEncryptionDTO.getPlain());
            }else {
                plain = Base64Utils.decode(btEncryptionDTO.getPlain());
            }
        }
        // Blank or empty plain text becomes one block of 16 zero bytes, so encryption always has
        // at least one block.
        if(null == plain || plain.length == 0 ){
            plain = new byte[16];
        }else if(plain.length % 16 != 0){
            // Pads with zeros up to the next multiple of 16; for 20 bytes num is 12 and the buffer
            // becomes 32 bytes.
            int num = 16 - plain.length % 16;
            num = Math.abs(num);
            byte[] bytes = new byte[plain.length+num];
            System.arraycopy(plain,0,bytes,0,plain.length);
            for (int i = plain.length;i< bytes.length;i ++){
                bytes[i] = (byte)0x00;
            }
            plain = bytes;
        }
        try {
            cipherBytes = AESUtil.encrypt("AES/ECB/NoPadding",plain, buildSecretKey(btEncryptionDTO.getMac(),datetime));
        }catch (Exception ignored){
        }
        // 密文按14字节分包
        int ceil = (int)Math.ceil(cipherBytes.length  * 1.0 / 14 );
        List<String> cipher = new ArrayList<>(ceil);
        for (int i = 0; i < ceil;i ++){
            // Every chunk but the last is 14 bytes; the last takes whatever remains.
            int length = i < ceil-1 ? 14 : (cipherBytes.length - i * 14);
            byte[] finalBytes = new byte[length];
            System.arraycopy(cipherBytes,i * 14,finalBytes,0,finalBytes.length);
            if ("hex".equals(btEncryptionDTO.getEncode())){
                cipher.add(HexUtils.toHexString(finalBytes));
            }else {
                cipher.add(Base64Utils.encode(finalBytes));
            }
        }
        // Replaces any cipher list already held by the DTO.
        btEncryptionDTO.setCipher(cipher);
        return btEncryptionDTO;
    }



}
