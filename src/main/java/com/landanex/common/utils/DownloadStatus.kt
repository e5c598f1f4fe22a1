package com.landanex.common.utils

/**
 * 下载任务状态
 */
enum class DownloadStatus {
    PENDING, PROGRESS, COMPLETED, PAUSED, ERROR, WARN
}
