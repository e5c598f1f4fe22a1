/*
 * Wraps the JCE Cipher for one-shot AES encryption and decryption of byte arrays; the caller
 * passes in the transformation string and the raw key bytes.
 */
package com.king.bluetooth.advertise.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESHelper {

    public final static String KEY_DEFAULT_ALGORITHM = "AES/ECB/NoPadding";

    // 加密
    public static byte[] aesEncryptForByte(byte[] sraStrBytes, String scheme, byte[] encodeRules) throws Exception {
        // The key must be 16, 24 or 32 bytes. With the default AES/ECB/NoPadding, the input length
        // must be a multiple of 16 or doFinal throws.
        SecretKeySpec secretKeySpec = new SecretKeySpec(encodeRules, "AES");//"算法",这里是AES
        Cipher cipher = Cipher.getInstance(scheme);//AES是加密方案 AES/ECB/NoPadding 128 256
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);//使用加密模式初始化 密钥
        byte[] cipherBytes = cipher.doFinal(sraStrBytes);//按单部分操作加密或解密数据，或者结束一个多部分操作。
        return cipherBytes;
    }

    // 解密
    public static byte[] aesDecryptForByte(byte[] cipherBytes, String scheme, byte[] decodeRules) throws Exception {
        SecretKeySpec secretKeySpec = new SecretKeySpec(decodeRules, "AES");
        Cipher cipher = Cipher.getInstance(scheme);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        byte[] decryptBytes = cipher.doFinal(cipherBytes);
        return decryptBytes;
    }
}
