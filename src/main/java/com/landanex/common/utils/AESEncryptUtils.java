/*
 * Encrypts and decrypts UTF-8 strings with AES/ECB/PKCS5Padding and carries the ciphertext as
 * Base64 text with no line breaks. Every encrypt and decrypt builds its key through getSecretKey,
 * which pads the key string with '0' characters up to the requested length: 16 in the two-argument
 * overloads, the caller's value in the three-argument ones. Decryption therefore needs the same
 * key string and the same length that encryption used. Any failure, such as a bad key size,
 * corrupt Base64 or a padding error, is logged by handleException and becomes a null return
 * instead of an exception.
 */
package com.landanex.common.utils;

import android.util.Base64;

import com.orhanobut.logger.Logger;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESEncryptUtils {
    private static final String DEFAULT_VALUE = "0";
    /**
     * Default padded key length used by the two-argument encrypt and decrypt.
     */
    public static final int SECRET_KEY_LENGTH = 16; // 16 24 32 密钥长度

    private static final String KEY_ALGORITHM = "AES";
    /**
     * ECB mode takes no IV, so cipher.init receives only the key and the same plaintext under the
     * same key always gives the same ciphertext.
     */
    private static final String CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";
    private static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;

    private static final String TAG = AESEncryptUtils.class.getSimpleName() + " --> ";


    /**
     * BASE64 解码
     *
     * @param value BASE64编码
     * @return byte[]
     */
    public static byte[] base64Decode(String value) {
        // Must use the same NO_WRAP flag as base64Encode; malformed input throws
        // IllegalArgumentException, which decrypt catches and turns into null.
        return Base64.decode(value, Base64.NO_WRAP);
    }

    /**
     * base64 区别 ( \ r , \ t, \ n) 三个特殊符号 Base64.NO_WRAP
     *
     * @param bytes bytes
     * @return string
     */
    public static String base64Encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }


    /**
     * @param data 原文
     * @param key  秘钥
     * @return 密文
     */
    public static String encrypt(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(key, SECRET_KEY_LENGTH));
            // A null data string throws here, and the catch returns null.
            byte[] bytes = cipher.doFinal(data.getBytes(CHARSET_UTF8));
            return base64Encode(bytes);
        } catch (Exception e) {
            handleException(e);
            return null;
        }
    }

    /**
     * @param encrypted 密文
     * @param key       秘钥
     * @return 原文
     */
    public static String decrypt(String encrypted, String key) {
        try {
            // Decoding happens inside the try, so bad Base64 also ends in a null return.
            byte[] bytes = base64Decode(encrypted);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey(key, SECRET_KEY_LENGTH));
            // A mismatched key or truncated ciphertext normally fails here with a padding or
            // block-size error, which yields null.
            byte[] decryptedBytes = cipher.doFinal(bytes);
            return new String(decryptedBytes, CHARSET_UTF8);
        } catch (Exception e) {
            handleException(e);
            return null;
        }
    }
    /**
     * 获取秘密密钥，不足长度时补 0
     *
     * @param key           密钥
     * @param secretKLength 密钥存储字节
     * @return SecretKeySpec 自定义密钥
     */
    public static SecretKeySpec getSecretKey(String key, int secretKLength) {
        key = toMakeKey(key, secretKLength, DEFAULT_VALUE);
        // Padding counts characters, but the key bytes are UTF-8, so only an ASCII key maps one
        // character to one byte; a 16-char key with one accented letter gives 17 bytes, which AES
        // rejects at init.
        return new SecretKeySpec(key.getBytes(CHARSET_UTF8), KEY_ALGORITHM);
    }

    /**
     * Shared failure path: prints the stack trace and logs the exception under the class tag, and
     * callers then return null.
     */
    private static void handleException(Exception e) {
        e.printStackTrace();
        Logger.t(TAG).d(TAG + e);
    }

    /**
     * 不足秘钥字节数补零操作
     *
     * @param key           密钥
     * @param secretKLength 密钥长度
     * @param defaultValue  补零
     * @return 密钥
     */
    private static String toMakeKey(String key, int secretKLength, String defaultValue) {
        // Example: key "abc" with length 16 gets 13 '0' characters appended, giving
        // "abc0000000000000". A key at or over the length is returned unchanged, never truncated,
        // so a 20-char key yields 20 bytes and init fails.
        int strLen = key.length();
        if (strLen < secretKLength) {
            StringBuilder builder = new StringBuilder();
            builder.append(key);
            //补0
            for (int i = 0; i < secretKLength - strLen; i++) {
                builder.append(defaultValue);
            }
            key = builder.toString();
        }
        return key;
    }


    /**
     * @param data      原文
     * @param key       秘钥
     * @param secretKLength 密钥长度
     * @return 密文
     */
    public static String encrypt(String data, String key, int secretKLength) {
        // Same as the two-argument encrypt, but pads the key to secretKLength, e.g. 32 for an
        // AES-256 key when the key string is ASCII.
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(key, secretKLength));
            byte[] bytes = cipher.doFinal(data.getBytes(CHARSET_UTF8));
            return base64Encode(bytes);
        } catch (Exception e) {
            handleException(e);
            return null;
        }
    }

    /**
     * @param encrypted     密文
     * @param key           秘钥
     * @param secretKLength 密钥长度
     * @return 原文
     */
    public static String decrypt(String encrypted, String key, int secretKLength) {
        try {
            byte[] bytes = base64Decode(encrypted);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            // The length must match the one used to encrypt, or the padded key differs and
            // decryption fails.
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey(key, secretKLength));
            byte[] decryptedBytes = cipher.doFinal(bytes);
            return new String(decryptedBytes, CHARSET_UTF8);
        } catch (Exception e) {
            handleException(e);
            return null;
        }
    }
}
