/*
 * Encrypts or decrypts a whole byte array with AES in a single doFinal call, using the
 * transformation and raw key bytes the caller passes in; each call builds a new Cipher.
 */
package com.king.bluetooth.protocol.neck.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    /**
     * With NoPadding the input must be whole 16-byte blocks or doFinal throws; a raw AES key must
     * be 16, 24 or 32 bytes.
     */
    public static final String ECB_NoPadding = "AES/ECB/NoPadding";

    /**
     * AES解密
     */
    public static byte[] decrypt(String method, byte[] bys, byte[] key) throws Exception {
        // key初始化
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance(method);
        cipher.init(Cipher.DECRYPT_MODE, keySpec);
        return cipher.doFinal(bys);
    }

    /**
     * AES加密
     */
    public static byte[] encrypt(String method, byte[] bys, byte[] key) throws Exception {
        // key初始化
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance(method);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        return cipher.doFinal(bys);
    }
}
