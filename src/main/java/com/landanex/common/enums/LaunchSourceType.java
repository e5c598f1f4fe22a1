/*
 * Codes how the app was launched, by push, mini program, directly or from another app, each with a
 * string code and a label.
 */
package com.landanex.common.enums;

import org.jetbrains.annotations.NotNull;

public enum LaunchSourceType {
    LAUNCH_SOURCE_TYPE_1("1", "远程推送打开"),
    LAUNCH_SOURCE_TYPE_2("2", "小程序打开"),
    LAUNCH_SOURCE_TYPE_3("3", "直接打开"),
    /**
     * Launches from another app use code "99", set apart from codes 1 to 3.
     */
    LAUNCH_SOURCE_TYPE_OTHER("99", "其它App跳转");

    private final @NotNull String type;
    private final @NotNull String desc;

    LaunchSourceType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public final @NotNull String getDesc() {
        return this.desc;
    }

    public final @NotNull String getType() {
        return this.type;
    }
}
