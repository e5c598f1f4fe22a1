/*
 * Enumerates the health information item kinds. Each kind pairs a fixed string key with a Chinese
 * display label, which getDesc returns.
 */
package com.landanex.home.enum_;

import org.jetbrains.annotations.NotNull;

public enum HealthInformationItemType {
   
    KEY_HEALTH_RECORD("healthRecord", "健康记录"),    // 健康记录
    KEY_HEALTH_RECOMMEND("healthRecommend", "精选推荐"), // 精选推荐
    KEY_HEALTH_ASSESSMENT("healthAssessment", "健康测评"), // 健康测评
    KEY_HEALTH_PLAN("healthPlan", "健康计划"),        // 健康计划
    
    /**
     * From here on, keys do not follow the constant names. For example, KEY_HEALTH_TASK uses
     * taskPlan, so match on getKey rather than name().
     */
    KEY_HEALTH_TASK("taskPlan", "今日任务"),
    KEY_HEALTH_PLAN_FINISHED("finishedPlan", "计划已完成"),
    KEY_HEALTH_PLAN_NO("noPlan", "未生成计划"),
    KEY_HEALTH_PLAN_PREPARE("preparePlan", "待生成计划"),
    ;


    private HealthInformationItemType(String key, String desc) {
        this.key = key;
        this.desc = desc;
    }

    @NotNull
    private final String key;

    @NotNull
    private final String desc;

    @NotNull
    public final String getDesc() {
        return desc;
    }

    @NotNull
    public final String getKey() {
        return key;
    }
}
