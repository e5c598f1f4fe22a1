/*
 * Holds two string keys: a settings store name and a user-language entry.
 */
package com.landanex.user.util;

public class Constant {
    public static final String SP_NAME = "setting";
    public static  final String SP_USER_LANG = "user_language";
}
