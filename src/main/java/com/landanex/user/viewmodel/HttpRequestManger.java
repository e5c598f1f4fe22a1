/*
 * Forwards a request for an SMS verification code for a mobile number to the shared API service.
 * It calls that Kotlin suspend function from Java by passing the caller's Continuation.
 */
package com.landanex.user.viewmodel;

import com.landanex.user.network.NetworkApiKt;
import com.landanex.user.network.request.ApiResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HttpRequestManger {
    @Nullable
    public final Object getSmsVerificationCode(@NotNull String mobile, @NotNull Continuation<ApiResponse<Object>> continuation) {
        // Under the coroutine calling convention, the returned Object is either the ApiResponse or
        // Kotlin's suspension marker.
        return NetworkApiKt.getApiService().getSmsVerificationCode(mobile, continuation);
    }
}
