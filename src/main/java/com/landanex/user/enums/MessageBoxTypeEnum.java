/*
 * Message box categories, each pairing an integer code with a Chinese description. Codes run from
 * 1 to 9 in declaration order, so each code is ordinal() plus one; for example, CARING_MESSAGE has
 * ordinal 6 and type 7. Reordering or inserting a constant breaks that relation but leaves
 * getType() intact.
 */
package com.landanex.user.enums;

import org.jetbrains.annotations.NotNull;

public enum MessageBoxTypeEnum {

    /**
     * 内容上新
     */
    TYPE_NEW_CONTENT(1, "内容上新"),
    /**
     * 我的健康金币
     */
    TYPE_HEALTH_GOLD_COIN(2, "我的健康金币"),
    /**
     * 系统通知
     */
    TYPE_SYSTEM_NOTIFICATION(3, "系统通知"),
    /**
     * 健康助手
     */
    TYPE_HEALTH_ASSISTANT(4, "健康助手"),
    /**
     * 审核通过
     */
    EXAMINATION_PASSED(5, "审核通过"),
    /**
     * 消息互动
     */
    MESSAGE_INTERACTION(6, "消息互动"),
    /**
     * 关爱消息
     */
    CARING_MESSAGE(7, "关爱消息"),
    /**
     * 意见反馈
     */
    HELP_FEEDBACK(8, "意见反馈"),
    /**
     * 健康预警
     */
    TYPE_HEALTH_WARNING(9, "健康预警"),
    ;

    private final int type;
    @NotNull
    private final String desc;

    MessageBoxTypeEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public final int getType() {
        return type;
    }

    @NotNull
    public final String getDesc() {
        return desc;
    }

}
