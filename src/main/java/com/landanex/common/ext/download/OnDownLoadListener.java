/*
 * Extends progress reporting with the other download events, each keyed by URL: prepare, success
 * with file path and length, error, and pause.
 */
package com.landanex.common.ext.download;

import org.jetbrains.annotations.NotNull;

public interface OnDownLoadListener extends DownLoadProgressListener {
    void onDownLoadPrepare(@NotNull String url);

    void onDownLoadSuccess(@NotNull String url, @NotNull String filePath, long contentLength);

    void onDownLoadError(@NotNull String url, @NotNull Throwable throwable);

    void onDownLoadPause(@NotNull String url);
}
