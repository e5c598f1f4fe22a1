/*
 * Identifies which screen opened the personal-info edit page, pairing codes 1 to 3 with Chinese
 * descriptions that getCode and getDesc return.
 */
package com.landanex.business.enums;

import org.jetbrains.annotations.NotNull;

/**
 * 功能： enter page from to edit personal page type
 **/
public enum EnterEditPersonalType {
    ENTER_TYPE_K52_SMART_WATCH(1, "K5-2智能款进入"),
    ENTER_TYPE_R6_WATCH(2, "R6手表进入"),
    ENTER_TYPE_S7_WATCH(3, "S7手表进入"),
    ;

    private final int code;
    private final String desc;

    private EnterEditPersonalType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * No constant uses 0, so an unset int code of 0 matches none of these entries.
     */
    public final int getCode() {
        return this.code;
    }

    @NotNull
    public final String getDesc() {
        return this.desc;
    }
}
