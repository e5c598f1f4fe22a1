/*
 * Enumerates three advertisement media kinds. Each pairs a numeric key from 0 to 2, returned by
 * getKey, with a short description returned by getValue.
 */
package com.landanex.main.network.enum_;

import org.jetbrains.annotations.NotNull;

/**
 * 广告类型
 */
public enum AdvertisementType {

    IMAGE_TYPE(0, "图文"),

    GIF_TYPE(1, "gif"),

    VIDEO_TYPE(2, "视频"),
    ;

    private final int type;

    @NotNull
    private final String desc;

    AdvertisementType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public final int getKey() {
        return type;
    }

    @NotNull
    public final String getValue() {
        return desc;
    }

}
