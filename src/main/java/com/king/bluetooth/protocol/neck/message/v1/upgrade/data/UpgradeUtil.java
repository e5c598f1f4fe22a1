/*
 * Gives a 32-bit unsigned byte-sum checksum, used by RecipeUtil to fill and check checksums, and a
 * SHA-256 digest as a hex string.
 */
package com.king.bluetooth.protocol.neck.message.v1.upgrade.data;

import com.king.bluetooth.fastble.utils.HexUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UpgradeUtil {

    /**
     * 和校验
     */
    public static int checksum32(byte[] data){
        int sum = 0;
        for (byte b : data){
            // Example: bytes 0xFF and 0x01 sum to 255 + 1 = 256; large inputs wrap the int.
            sum += b & 0xFF;
        }
        return sum;
    }

    /**
     * 计算文件 sha256
     * @return 字符16进制字符串
     */
    public static String sha256(byte[] data){
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");

            return HexUtil.encodeHexStr(digest.digest(data),true);

        } catch (NoSuchAlgorithmException e) {
        }
        // Reached only when SHA-256 is unavailable, so callers get null.
        return null;
    }

}
