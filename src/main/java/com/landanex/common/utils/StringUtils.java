package com.landanex.common.utils;

import android.text.TextUtils;

/**
 * 字符串工具
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /** Empty or only whitespace. */
    public static boolean isBlank(CharSequence str) {
        return str == null || str.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(CharSequence str) {
        return !isBlank(str);
    }

    /**
     * Whether all the given strings are equal, ignoring case when ignoreCase is true.
     */
    public static boolean isEquals(boolean ignoreCase, String... strings) {
        if (strings == null || strings.length == 0) {
            return false;
        }
        String first = strings[0];
        for (String s : strings) {
            if (first == null ? s != null : !(ignoreCase ? first.equalsIgnoreCase(s) : first.equals(s))) {
                return false;
            }
        }
        return true;
    }

    public static String replaceAll(String input, String regex, String replacement) {
        if (input == null || regex == null || replacement == null) {
            return input;
        }
        return input.replaceAll(regex, replacement);
    }

    /**
     * The digits of a phone number as a caller name may carry them: spaces, dashes and brackets
     * dropped, a leading +86 country code removed. Text without digits is returned unchanged.
     */
    public static String checkPhoneNum(String phone) {
        if (isEmpty(phone)) {
            return phone;
        }
        String digits = phone.replaceAll("[\\s\\-()]", "");
        if (digits.startsWith("+86")) {
            digits = digits.substring(3);
        }
        return digits.matches("\\+?\\d+") ? digits : phone;
    }

    /**
     * The carrier name sent with a call to the watch: the SIM operator's name when the text is a mobile
     * number (after checkPhoneNum's clean-up), "" otherwise.
     */
    public static String validateMobile(String phone) {
        if (isEmpty(phone) || !RegexUtils.matcherMobileNo(checkPhoneNum(phone))) {
            return "";
        }
        String name = com.blankj.utilcode.util.PhoneUtils.getSimOperatorName();
        return name == null ? "" : name;
    }

    /** "AABBCC" -> "AA:BB:CC". */
    public static String colonSplit(String hex) {
        if (TextUtils.isEmpty(hex)) {
            return hex;
        }
        return hex.replaceAll("(\\w{2})(?!$)", "$1:");
    }
}
