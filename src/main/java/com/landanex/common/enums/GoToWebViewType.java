/*
 * Codes each web page type as an integer key with a readable label: course, music list, music
 * detail and health data.
 */
package com.landanex.common.enums;

import org.jetbrains.annotations.NotNull;

public enum GoToWebViewType {
    HEALTH_COURSE_TYPE(1, "疼痛课程"),
    MUSIC_LIST_TYPE(2, "音乐列表"),
    MUSIC_DETAILS_TYPE(3, "音乐详情"),
    HEALTH_RECORD_TYPE(4, "健康数据");

    GoToWebViewType(int key, String desc) {
        this.key = key;
        this.desc = desc;
    }

    /**
     * Keys start at 1, so each key is one more than the ordinal.
     */
    private final int key;
    private final @NotNull String desc;

    public final int getKey() {
        return this.key;
    }

    public final @NotNull String getDesc() {
        return this.desc;
    }

}
