package com.landanex.common.utils

/**
 * 多文件下载监听：每个任务的状态与进度，全部结束后的结果（成功下载的文件路径）
 */
interface OnAllDownloadListener {
    fun onResult(result: Boolean, files: MutableList<out Any?>)

    fun onDownloadStatus(status: DownloadStatus, tag: Any?)

    fun onProgress(progress: Long, total: Long, tag: Any?)
}
