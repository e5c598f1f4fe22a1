/*
 * Holds the service base address and relative endpoint paths as string constants. The single
 * INSTANCE and the private constructor keep it from being built anywhere else.
 */
package com.landanex.home.network;

import org.jetbrains.annotations.NotNull;

/**
 * 健康管家接口地址
 */

public final class ApiConstants {

    @NotNull
    public static final ApiConstants INSTANCE = new ApiConstants();

    /**
     * Ends with a slash, so the relative paths below, which have no leading slash, resolve under
     * it in Retrofit.
     */
    @NotNull
    public static final String BASE_URL = "https://api.example:9999/";

    /**
     * ai课程提交已完成任务接口
     */
    @NotNull
    public static final String REQUEST_JKYY_FINISH_TASK = "service/health/ai/course/finishTask";

    /**
     * 文章点赞接口
     */
    @NotNull
    public static final String HEALTH_ARTICLE_FABULOUS = "community/v2/article/like";

    /**
     * 锻炼课程打点接口
     */
    @NotNull
    public static final String GTT_HEALTH_COURSE_SELECTED = "stat/health/course/selected";

    /**
     * 消息盒子
     */
    @NotNull
    public static final String GET_MESSAGE_BOX_HOME_PAGE = "center/user/messageBox/homepage";

    /**
     * Private, so that INSTANCE stays the only instance.
     */
    private ApiConstants() {}

}
