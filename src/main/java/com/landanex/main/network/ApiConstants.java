/*
 * Collects the server base address and the relative endpoint paths that ApiService's Retrofit
 * annotations refer to. The private constructor makes INSTANCE the only instance.
 */
package com.landanex.main.network;

import org.jetbrains.annotations.NotNull;

/**
 * Api常量类
 */
public final class ApiConstants {

    @NotNull
    public static final ApiConstants INSTANCE = new ApiConstants();

    @NotNull
    public static final String BASE_URL = "https://app.example:9999/";

    /**
     * Path for renewing an OAuth token, sent as a form-encoded POST by ApiService.getRefreshToken.
     */
    @NotNull
    public static final String REFRESH_TOKEN = "oauth/token";

    @NotNull
    public static final String CENTER_PARAMS = "center/params";

    @NotNull
    public static final String CENTER_CONFIG = "center/config";

    @NotNull
    public static final String GET_BLUETOOTH_CONFIGS_LIST = "center/bluetooth/configs";

    @NotNull
    public static final String CENTER_APP_CHECK = "center/app/check";

    @NotNull
    public static final String GET_ADVERTISEMENT = "center/ad/list";

    @NotNull
    public static final String GET_USER_PROFILE = "center/user/basic";

    private ApiConstants() {}
}
