/*
 * Builds a 64-character lowercase hex SHA-256 digest of the key and secret joined together. It
 * returns null if the platform lacks SHA-256.
 */
package com.landanex.device.gather.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 用于生成需要的appSecret
 */
public class AppCredentials256Generator {
    private static final String TAG = "AppCredentials256Generator";

    /**
     * @function 根据用户名和密码生成新的 SHA-256 哈希值
     */
    public static String generateAppSecret(String appKey, String appSecrit) {
        // The two parts are joined with no separator, so "ab"+"c" hashes the same as "a"+"bc".
        String combinedInput = appKey + appSecrit;
        String sha256Hex = null;
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            byte[] hash = sha256.digest(combinedInput.getBytes(StandardCharsets.UTF_8));
            StringBuilder hexString = new StringBuilder();
            for (byte b : hash) {
                // Masking with 0xFF makes the byte unsigned: byte -1 gives "ff", not a
                // sign-extended value.
                String hex = Integer.toHexString(b & 0xFF);
                // A single hex digit, such as 5 giving "5", is padded to "05" so each byte adds
                // exactly two characters.
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }
            sha256Hex = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // This is null only when the catch above ran.
        return sha256Hex;

    }
}
