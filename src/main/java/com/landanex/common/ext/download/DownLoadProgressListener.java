/*
 * Progress callback for a download, keyed by URL, reporting bytes received, total length and
 * completion.
 */
package com.landanex.common.ext.download;

import org.jetbrains.annotations.NotNull;

public interface DownLoadProgressListener {
    void onUpdate(@NotNull String url, int progress, long downLoadLength, long contentLength, boolean done);
}
