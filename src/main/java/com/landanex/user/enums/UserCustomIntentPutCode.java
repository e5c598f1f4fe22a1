/*
 * Pairs named string keys with descriptions. The single constant pairs the key
 * healthArchivesEntryType with its Chinese description, which are read through getNameStr() and
 * getDesc().
 */
package com.landanex.user.enums;

import org.jetbrains.annotations.NotNull;

public enum UserCustomIntentPutCode {

    HEALTH_ARCHIVES_ENTRY_TYPE_PUT_CODE("healthArchivesEntryType", "健康档案进入方式"),
    ;

    @NotNull
    private final String nameStr;

    @NotNull
    private final String desc;

    UserCustomIntentPutCode(String nameStr, String desc) {
        this.nameStr = nameStr;
        this.desc = desc;
    }

    @NotNull
    public final String getNameStr() {
        return nameStr;
    }

    @NotNull
    public final String getDesc() {
        return desc;
    }
}
