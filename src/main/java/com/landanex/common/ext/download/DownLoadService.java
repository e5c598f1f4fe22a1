/*
 * Retrofit endpoint that streams a file from a full URL with a caller-supplied RANGE header. The
 * trailing Continuation parameter and Object return are the Java shape of a Kotlin suspend
 * function, so Kotlin callers await a Response<ResponseBody>.
 */
package com.landanex.common.ext.download;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownLoadService {
    @Streaming
    @GET
    @Nullable
    Object downloadFile(@Header("RANGE") @NotNull String range, @Url @NotNull String url, @NotNull Continuation<? super Response<ResponseBody>> continuation);
}
