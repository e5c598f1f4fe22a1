/*
 * Enumerates the supported login methods, giving each a numeric key from 0 to 4 and a short label.
 * getKey and getValue return the key and label.
 */
package com.landanex.main.network.enum_;

import org.jetbrains.annotations.NotNull;

/**
 * 登录方式
 */
public enum LoginType {

    LOGIN_SMS(0, "短信"), //短信登录

    LOGIN_WEIXIN(1, "微信"), //微信登录

    LOGIN_WEIBO(2, "微博"), //微博登录

    LOGIN_ACCOUNT(3, "账号"), //账号登录

    LOGIN_EMAIL(4, "邮箱"), //邮箱登录
    ;

    private final int type;

    @NotNull
    private final String desc;

    LoginType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public final int getKey() {
        return type;
    }

    @NotNull
    public final String getValue() {
        return desc;
    }

}
