package com.landanex.device.module.conversiondata.business.device.util

import java.io.File

/**
 * Result of IBaseDeviceControl.downLoadFile; the calls may come from a download thread.
 */
interface DownloadCallback {

    fun onDownloadSuccess(filePath: File?)

    fun onDownloadError()

    /**
     * @param progress percent, 0..100
     */
    fun onProgress(progress: Int)
}
