/*
 * Sixteen page types, numbered 0 to 15, that select which control panel to open. Types 0 and 1
 * separate the old and new protocol on the old panel; the rest name device models.
 */
package com.landanex.device.massager.enum_;

import org.jetbrains.annotations.NotNull;

public enum DeviceJumpPageType {
    JUMP_PAGE_TYPE_0(0,"老协议老控制面板"),
    JUMP_PAGE_TYPE_1(1,"新协议老控制面板"),
    JUMP_PAGE_TYPE_2(2,"SKG_K5_ESPORTS"),
    JUMP_PAGE_TYPE_3(3,"W5 (包括SE 和ST)"),
    JUMP_PAGE_TYPE_4(4,"T5"),
    JUMP_PAGE_TYPE_5(5,"G7-1"),
    JUMP_PAGE_TYPE_6(6,"G7 Pro"),
    JUMP_PAGE_TYPE_7(7,"T5王一博定制款"),
    JUMP_PAGE_TYPE_8(8,"K5-2智能升级"),
    JUMP_PAGE_TYPE_9(9,"W7腰部按摩仪"),
    JUMP_PAGE_TYPE_10(10,"X7 Pro筋膜枪"),
    JUMP_PAGE_TYPE_11(11,"ZP13"),
    JUMP_PAGE_TYPE_12(12,"P7"),
    JUMP_PAGE_TYPE_13(13,"K5-3"),
    JUMP_PAGE_TYPE_14(14,"R6"),
    JUMP_PAGE_TYPE_15(15,"K6X或常规模板界面"),
    ;

    /**编号*/
    private final int type;
    /**编号描述*/
    @NotNull
    private final String desc;

    DeviceJumpPageType(int type,String desc) {
        this.type = type;
        this.desc = desc;
    }
    /**
     * Returns the int type, which here equals the ordinal (JUMP_PAGE_TYPE_15 gives 15); getValue
     * returns the label, not a key.
     */
    public final int getKey() {
        return type;
    }
    @NotNull
    public final String getValue() {
        return desc;
    }
}
