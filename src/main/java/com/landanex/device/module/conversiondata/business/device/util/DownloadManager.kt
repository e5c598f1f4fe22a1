/*
 * Starts one okdownload file download in the background and returns its task before the transfer
 * finishes.
 */
package com.landanex.device.module.conversiondata.business.device.util

import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object DownloadManager {
    /**
     * 下载文件
     * @param url 文件地址
     * @param fileName 文件名
     * @param path 文件路径
     * @param listener 下载监听
     */
    fun download(
        url: String,
        fileName: String,
        path: String,
        listener: DownloadListener?
    ): DownloadTask {
        val task: DownloadTask = DownloadTask.Builder(url, path, fileName)
            .setMinIntervalMillisCallbackProcess(500)
            .setPassIfAlreadyCompleted(false)
            .build()
        // execute blocks until the download ends, so it runs on the IO dispatcher in GlobalScope,
        // outside any caller's lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            task.execute(listener)
        }
        return task
    }

}
