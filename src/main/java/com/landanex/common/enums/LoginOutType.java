/*
 * Codes why the user is logged out: plain exit, account cancellation, or exit to log in again
 * after not reading the agreement, with int codes 1 to 3.
 */
package com.landanex.common.enums;

import org.jetbrains.annotations.NotNull;

//1账号退出，2注销账号
public enum LoginOutType {
    TYPE_ACCOUNT_EXIT(1, "账号退出"),
    TYPE_CANCEL_ACCOUNT(2,"注销账号"),
    TYPE_AGREEMENT_EXIT(3,"未阅读协议退出重新登录"),;

    private final int type;
    private final @NotNull String desc;

    LoginOutType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public final @NotNull String getDesc() {
        return desc;
    }

    public final int getType() {
        return type;
    }

}
