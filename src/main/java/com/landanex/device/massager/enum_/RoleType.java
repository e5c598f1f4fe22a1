/*
 * Two roles, self (type 0) and other (type 1), each pairing an int type with a label.
 */
package com.landanex.device.massager.enum_;

import org.jetbrains.annotations.NotNull;

/**
 * 角色类型
 */
public enum RoleType {
    ROLE_TYPE_SELF(0,"自己"),
    ROLE_TYPE_OTHER(1,"他人"),

    ;

    /**编号*/
    private final int type;
    /**编号描述*/
    @NotNull
    private final String desc;

    RoleType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }
}
