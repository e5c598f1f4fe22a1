/*
 * Names the location and calendar permissions, each by a lowercase string key with a readable
 * label from getDesc.
 */
package com.landanex.common.enums;

import org.jetbrains.annotations.NotNull;

public enum H5PermissionType {
    KEY_LOCATION("location", "定位权限"),
    KEY_CALENDARS("calendars", "日历日程");

    H5PermissionType(String key, String desc) {
        this.key = key;
        this.desc = desc;
    }

    private final @NotNull String key;
    private final @NotNull String desc;

    public final @NotNull String getDesc() {
        return this.desc;
    }

    public final @NotNull String getKey() {
        return this.key;
    }
}
