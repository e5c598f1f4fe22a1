/*
 * Lists the ways a web page's back action can be handled, each with an integer type and a Chinese
 * description. Types run 0, 1, 2 in declaration order, so ordinal() currently equals getType().
 */
package com.landanex.common.bean.enums;

import org.jetbrains.annotations.NotNull;

public enum WebBackOperationType {
    TYPE_DEFAULT_BACK(0, "先执行网页返回，完后在执行原生finish页面"),
    TYPE_DEFAULT_FINISH(1, "finish页面"),
    TYPE_SCORING_RESULTS(2, "k5-2智能款评分结果"),
    ;

    private final int type;
    @NotNull
    private final String desc;

    private WebBackOperationType(int type, String desc) {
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
