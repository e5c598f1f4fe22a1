/*
 * Holds the custom header name Self-Cache-Control as a shared constant.
 */
package com.landanex.common.network.interceptor;

import org.jetbrains.annotations.NotNull;

public final class CacheInterceptorKt {

    @NotNull
    public static final String SELF_CACHE_HEADER = "Self-Cache-Control";
}
