/*
 * Three content layouts for recommendations: image-text without title (1), horizontal video (2)
 * and vertical video (3).
 */
package com.landanex.device.massager.enum_;

import org.jetbrains.annotations.NotNull;

/**
 * 推荐内容的类型
 */
public enum HealthRecommendType {

    RECOMMEND_NO_TITLE_IMAGE_TEXT_CODE(1,"不带标题-图文"),
    RECOMMEND_HORIZONTAL_VIDEO_CODE(2,"横视频"),
    RECOMMEND_VERTICAL_VIDEO_CODE(3,"竖视频"),
    ;

    /** 推荐内容类型 */
    private final int type;
    /** 推荐内容类型描述 */
    @NotNull
    private final String desc;

    HealthRecommendType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }
    @NotNull
    public final String getDesc() {
        return this.desc;
    }
    /**
     * Returns the stored type, which starts at 1, so it is ordinal plus one
     * (RECOMMEND_NO_TITLE_IMAGE_TEXT_CODE has ordinal 0, type 1).
     */
    public final int getType() {
        return this.type;
    }
}
