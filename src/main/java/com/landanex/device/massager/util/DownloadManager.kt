/*
 * Builds an OkDownload task for a URL, folder and file name, runs it on an IO-dispatcher coroutine
 * and returns the task at once, while progress reaches the listener.
 */
package com.landanex.device.massager.util

import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object DownloadManager {

    fun download(
        url: String,
        fileName: String,
        path: String,
        listener: DownloadListener?
    ): DownloadTask {
        var downloadTask = DownloadTask.Builder(url, path, fileName)
            .setMinIntervalMillisCallbackProcess(500)
            .setPassIfAlreadyCompleted(false)
            .build()
        GlobalScope.launch(context = Dispatchers.IO){
           downloadTask.execute(listener)
        }
        return downloadTask
    }


}
