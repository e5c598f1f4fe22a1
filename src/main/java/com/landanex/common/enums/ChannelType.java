/*
 * Maps each distribution channel to a fixed integer code and a lowercase string name, which getKey
 * and getValue return.
 */
package com.landanex.common.enums;

import org.jetbrains.annotations.NotNull;

public enum ChannelType {
    /**
     * 华为渠道
     */
    QD_HUAWEI(0, "huawei"),

    /**
     * 小米渠道
     */
    QD_XIAOMI(1, "xiaomi"),

    /**
     * 腾讯应用宝渠道
     */
    QD_TENCENT(2, "tencent"),

    /**
     * 默认渠道
     */
    QD_DEFAULT(4, "default"),

    /**
     * vivo渠道
     */
    QD_VIVO(5, "vivo"),

    /**
     * oppo渠道
     */
    QD_OPPO(6, "oppo"),

    /**
     * 阿里渠道
     */
    QD_ALIBABA(7, "alibaba"),

    /**
     * 百度渠道
     */
    QD_BAIDU(8, "baidu"),

    /**
     * 360渠道
     */
    QD_360(9, "360"),
    /**
     * Codes skip 3 and 10 to 14, so the code is not the ordinal: QD_DEFAULT has ordinal 3 but key
     * 4, and OVERSEAS has ordinal 9 but key 15.
     */
    OVERSEAS(15, "overseas");

    ChannelType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    private final int type;
    private final @NotNull String desc;

    public final int getKey() {
        return this.type;
    }
    public final @NotNull String getValue() {
        return this.desc;
    }
}
