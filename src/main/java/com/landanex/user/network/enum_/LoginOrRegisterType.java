/*
 * Enumerates six login or registration methods, each pairing a numeric code from 0 to 5 with a
 * Chinese display label that getKey and getValue read back.
 */
package com.landanex.user.network.enum_;

import org.jetbrains.annotations.NotNull;

public enum LoginOrRegisterType {

    LOGIN_SMS(0, "短信"),
    LOGIN_WEIXIN(1, "微信"),
    LOGIN_WEIBO(2, "微博"),
    LOGIN_ACCOUNT(3, "账号"),
    LOGIN_EMAIL(4, "邮箱"),
    LOGIN_ONE_KEY(5, "一键登录");

    private final int type;
    @NotNull
    private final String desc;

    /**
     * The code is stored exactly as passed in; getKey returns it and never uses ordinal().
     */
    LoginOrRegisterType(int i, String str) {
        this.type = i;
        this.desc = str;
    }

    /**
     * GET:类型
     */
    public final int getKey() {
        return this.type;
    }

    /**
     * GET:描述
     */
    @NotNull
    public final String getValue() {
        return this.desc;
    }
}
