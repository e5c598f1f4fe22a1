package com.landanex.common.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public final class RegexUtils {
    /** Mainland mobile numbers: 11 digits starting with 1[3-9]. */
    private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";
    private static final String REGEX_EMAIL = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";
    private static final String REGEX_SMS_CODE = "^\\d{4,6}$";

    private RegexUtils() {
    }

    public static boolean matcherMobileNo(CharSequence input) {
        return input != null && Pattern.matches(REGEX_MOBILE, input);
    }

    public static boolean matcherEmail(CharSequence input) {
        return input != null && Pattern.matches(REGEX_EMAIL, input);
    }

    public static boolean matcherSmsCode(CharSequence input) {
        return input != null && Pattern.matches(REGEX_SMS_CODE, input);
    }
}
