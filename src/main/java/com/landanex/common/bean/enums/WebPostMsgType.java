/*
 * Lists the kinds of message a web page can post, each with an integer type and a description. The
 * only constant has type 1, while its ordinal is 0.
 */
package com.landanex.common.bean.enums;

import org.jetbrains.annotations.NotNull;

public enum WebPostMsgType {
    TYPE_COMMUNITY(1, "社区相关"),
    ;

    private final int type;
    @NotNull
    private final String desc;

    private WebPostMsgType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }
    @NotNull
    public final String getDesc() {
        return this.desc;
    }

    public final int getType() {
        return this.type;
    }
}
