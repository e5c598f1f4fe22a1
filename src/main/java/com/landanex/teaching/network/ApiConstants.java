/*
 * Holds the server base address and the relative endpoint paths used in Retrofit annotations, plus
 * client credential strings, in a constant holder with one privately built instance.
 */
package com.landanex.teaching.network;

import org.jetbrains.annotations.NotNull;

/**
 * 描述 ： 接口的服务器地址
 */
public final class ApiConstants {

    @NotNull
    public static final String BASE_URL = "https://api.teaching.example:9999/";

    /**
     * Paths have no leading slash, so Retrofit appends them to BASE_URL after its trailing slash.
     */
    @NotNull
    public static final String GTT_TEACH_LIST = "center/teach/list";//获取教学
    @NotNull
    public static final String GTT_TEACH_TAB_LIST = "center/teach/tabs";//获取教学 标签
    @NotNull
    public static final String POST_STAT_EVET = "stat/event";

    @NotNull
    public static final String CLIENT_ID = "YOUR_CLIENT_ID";

    @NotNull
    public static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";

    @NotNull
    public static final ApiConstants INSTANCE = new ApiConstants();

    private ApiConstants() {}
}
