/*
 * Maps each distribution channel to a fixed integer key, read by getKey, and a lowercase text
 * label, read by getValue. The keys skip some numbers, so ordinal() differs from getKey() from
 * QD_DEFAULT onward.
 */
package com.landanex.common.bean.enums;

import org.jetbrains.annotations.NotNull;

/**
 * 渠道类型
 */
public enum  ChannelType {
    QD_HUAWEI(0, "huawei"),
    QD_XIAOMI(1, "xiaomi"),
    QD_TENCENT(2, "tencent"),
    QD_DEFAULT(4, "default"),
    QD_VIVO(5, "vivo"),
    QD_OPPO(6, "oppo"),
    QD_ALIBABA(7, "alibaba"),
    QD_BAIDU(8, "baidu"),
    QD_360(9, "360"),
    OVERSEAS(15, "overseas"),
    ;
    private final int type;
    @NotNull
    private final String desc;

    private ChannelType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public final int getKey() {
        return this.type;
    }
    @NotNull
    public final String getValue() {
        return this.desc;
    }

}
