/*
 * Lists seven health record kinds, each with an integer key and a Chinese display name.
 */
package com.landanex.home.enum_;

import org.jetbrains.annotations.NotNull;

/**
 * 健康记录枚举类
 */
public enum HealthRecordsType {

    /**
     * Keys run from 1 to 7, one more than each ordinal. Compare using getKey, not ordinal().
     */
    HEALTH_RECORDS_TYPE_1(1, "疼痛程度评分"),
    HEALTH_RECORDS_TYPE_2(2, "颈椎障碍指数"),
    HEALTH_RECORDS_TYPE_3(3, "血糖"),
    HEALTH_RECORDS_TYPE_4(4, "血压"),
    HEALTH_RECORDS_TYPE_5(5, "心率"),
    HEALTH_RECORDS_TYPE_6(6, "血氧"),
    HEALTH_RECORDS_TYPE_7(7, "心电");

    private HealthRecordsType(int key, String desc) {
        this.key = key;
        this.desc = desc;
    }

    private final int key;

    @NotNull
    private final String desc;

    @NotNull
    public final String getDesc() {
        return desc;
    }

    public final int getKey() {
        return key;
    }
}
