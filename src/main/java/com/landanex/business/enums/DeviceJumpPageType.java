/*
 * Lists the device page variants, each constant holding an int type and a description of the
 * device or panel it covers. getKey returns the int and getValue returns the description. Each int
 * matches the number in the constant's name, running from 0 to 36.
 */
package com.landanex.business.enums;

import org.jetbrains.annotations.NotNull;

/**
 * 功能： 设备跳转到对应页面的type
 **/
public enum DeviceJumpPageType {
    /**
     * The int equals ordinal() for every constant, because the constants are declared in order
     * from 0 to 36. Code that relies on that equality breaks if a constant is added out of
     * sequence.
     */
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
    JUMP_PAGE_TYPE_15(15,"Hi-K3"),
    /**
     * The description for type 16 covers a general template screen as well as one model, so more
     * than one device can share it.
     */
    JUMP_PAGE_TYPE_16(16,"K6X或常规模板界面"),
    JUMP_PAGE_TYPE_17(17,"SKG_P7 Pro"),
    JUMP_PAGE_TYPE_18(18,"SKG腰部按摩器K3一代"),
    JUMP_PAGE_TYPE_19(19,"H7"),
    JUMP_PAGE_TYPE_20(20,"SKG颈椎按摩仪K3二代"),
    JUMP_PAGE_TYPE_21(21,"SKG颈椎按摩仪K1三代"),
    JUMP_PAGE_TYPE_22(22,"SKG腹部按摩仪K7一代"),
    JUMP_PAGE_TYPE_23(23,"SKG颈椎按摩仪K5二代"),
    JUMP_PAGE_TYPE_24(24,"SKG腰部按摩器W7一代"),
    JUMP_PAGE_TYPE_25(25,"SKG中频治疗仪ZP12"),
    JUMP_PAGE_TYPE_26(26,"SKG血压计"),
    JUMP_PAGE_TYPE_27(27,"SKG血糖仪"),
    JUMP_PAGE_TYPE_28(28,"SKG P7 R 新控制面板"),
    JUMP_PAGE_TYPE_29(29,"SKG WATCH S7"),
    JUMP_PAGE_TYPE_30(30,"SKG腰部按摩仪K5二代时尚款"),
    JUMP_PAGE_TYPE_31(31,"SKG腰部按摩仪G7一代豪华款"),
    JUMP_PAGE_TYPE_32(32,"SKG颈椎按摩仪G5系列一代豪华款"),
    JUMP_PAGE_TYPE_33(33,"G7Pro-Fold"),
    JUMP_PAGE_TYPE_34(34,"SKG睡眠眼罩W5系列"),
    JUMP_PAGE_TYPE_35(35,"SKG颈椎按摩仪K5三代时尚款"),
    JUMP_PAGE_TYPE_36(36,"G7Pro-Max");

    private final int type;
    private final String desc;

    /**
     * The parameters key and val are stored as type and desc, and getKey and getValue read them
     * back.
     */
    DeviceJumpPageType(int key,String val){
        type = key;
        desc = val;
    }

    /**
     * No lookup from an int to a constant exists, so callers must scan values() and compare
     * getKey().
     */
    public int getKey(){
        return type;
    }

    @NotNull
    public String getValue(){
        return desc;
    }
}
