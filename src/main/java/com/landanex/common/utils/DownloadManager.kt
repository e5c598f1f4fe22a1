/*
 * Wraps the FileDownloader library to start file downloads and pass their events on to caller
 * callbacks. get() hands out one shared instance. singleDownload starts one task. The first
 * moreDownload puts several tasks in a queue that runs them one after another, with one shared
 * listener. The second moreDownload builds on that queue, counts the tasks that have ended, and
 * reports one overall result once every task has completed or failed. pause and pauseAll stop
 * tasks through the library's global instance.
 */
package com.landanex.common.utils

import com.blankj.utilcode.util.PathUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadQueueSet
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.orhanobut.logger.Logger

class DownloadManager {
    companion object {
        /**
         * Holds the one instance that get() hands out; it is created on the first call.
         */
        private var mCourseDownloadManager: DownloadManager? = null

        //获取单例
        fun get(): DownloadManager {
            // Checked once outside the lock so later calls skip synchronization, and again inside
            // so two threads racing on the first call build only one instance.
            if (mCourseDownloadManager == null) {
                synchronized(DownloadManager::class.java) {
                    if (mCourseDownloadManager == null) {
                        mCourseDownloadManager = DownloadManager()
                    }
                }
            }
            return mCourseDownloadManager!!
        }
    }

    private val parentPath: String by lazy { PathUtils.getInternalAppFilesPath() }

    /** 下载一个文件 */
    fun singleDownload(
        url: String,//下载地址
        path: String,//本地保存路径
        tag: Any? = null,//下载唯一标记
        back: FileDownLoaderCallBack?
    ) {
        // Each call builds and starts its own task. Progress is reported up to 300 times, speed is
        // refreshed at least 400 ms apart, and a failed download is retried once before error
        // fires. When ObjectUtils.isNotEmpty rejects tag, the URL itself becomes the tag, so
        // callbacks can still tell tasks apart.
        val task =
            FileDownloader.getImpl()
            .create(url)//下载地址
            .setPath(path)//文件保存的目录
            .setCallbackProgressTimes(300)
            .setMinIntervalUpdateSpeed(400)
            .setAutoRetryTimes(1)
            .setTag(if (ObjectUtils.isNotEmpty(tag)) tag else url)
            .setListener(
                    object : FileDownloadSampleListener() {
                    override fun completed(task: BaseDownloadTask?) {
                        super.completed(task)
                        back?.downLoadCompleted(task)
                    }

                    override fun error(task: BaseDownloadTask?, e: Throwable?) {
                        super.error(task, e)
                        back?.downLoadError(task, e)
                    }

                    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                        super.paused(task, soFarBytes, totalBytes)
                    }

                    override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                        super.pending(task, soFarBytes, totalBytes)
                    }

                    override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                        super.progress(task, soFarBytes, totalBytes)
                        back?.downLoadProgress(task, soFarBytes, totalBytes)
                    }

                    override fun retry(task: BaseDownloadTask?, e: Throwable?, retryingTimes: Int, soFarBytes: Int) {
                        super.retry(task, e, retryingTimes, soFarBytes)
                    }

                    // A warning is only logged here; unlike the queued version, the callback hears
                    // nothing, so a caller waiting for completion or error gets no event.
                    override fun warn(task: BaseDownloadTask?) {
                        super.warn(task)
                        Logger.t("dev").w("warn===>${task?.tag}")
                    }

                }
            )
        task.start()

    }

    /** 下载多个 */
    fun moreDownload(url: List<String>, path: List<String>, tag: List<Any>, back: FileDownLoaderCallBack?) {
        // path and tag are read at the same index as url, so both must be at least as long as url;
        // with three URLs and two paths, the third step throws IndexOutOfBoundsException before
        // any download starts.
        val tasks = mutableListOf<BaseDownloadTask>()
        url.forEachIndexed { index, s ->
            val task = FileDownloader.getImpl()
                .create(s)//下载地址
                .setPath(path[index])

                .setTag(if (ObjectUtils.isNotEmpty(tag[index])) tag[index] else s)
            tasks.add(task)
        }
        // One listener serves every task in the queue, so each callback carries the task it
        // concerns, and the caller tells tasks apart by its tag.
        val serialQueue = FileDownloadQueueSet(object : FileDownloadSampleListener() {
            override fun completed(task: BaseDownloadTask?) {
                super.completed(task)
                back?.downLoadCompleted(task)
            }

            override fun error(task: BaseDownloadTask?, e: Throwable?) {
                super.error(task, e)
                back?.downLoadError(task, e)
            }

            override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                super.paused(task, soFarBytes, totalBytes)
            }

            override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                super.pending(task, soFarBytes, totalBytes)
            }

            override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                super.progress(task, soFarBytes, totalBytes)
                back?.downLoadProgress(task, soFarBytes, totalBytes)
            }

            override fun retry(task: BaseDownloadTask?, e: Throwable?, retryingTimes: Int, soFarBytes: Int) {
                super.retry(task, e, retryingTimes, soFarBytes)
            }

            // A warning is turned into an error with a null Throwable, so the caller treats that
            // task as ended.
            override fun warn(task: BaseDownloadTask?) {
                super.warn(task)
                back?.downLoadError(task, null)
            }
        })
        // The retry count applies to every queued task, downloadSequentially makes each task wait
        // for the previous one to end, and nothing runs until start().
        serialQueue.setAutoRetryTimes(1)
        serialQueue.downloadSequentially(tasks)
        serialQueue.start()
    }


    /** 下载多个，全部结束后报告结果：全部成功为 true，files 为已下载成功的本地路径 */
    fun moreDownload(url: List<String>, path: List<String>, tag: List<Any>, listener: OnAllDownloadListener?) {
        // completedFiles collects the target paths of successful tasks and is synchronized because
        // callbacks may arrive from other threads; finished counts tasks that ended either way.
        val completedFiles = java.util.Collections.synchronizedList(mutableListOf<String>())
        val finished = java.util.concurrent.atomic.AtomicInteger(0)
        var failed = false
        fun taskEnded() {
            // The result fires when the count reaches url.size; for example, with three URLs where
            // two complete and one errors, the third end makes finished 3 and onResult(false, the
            // two paths) is sent. A paused task never reports an end, so in that case the result
            // never fires.
            if (finished.incrementAndGet() == url.size) {
                listener?.onResult(!failed, completedFiles)
            }
        }
        // With no URLs no task would ever end, so success with an empty list is reported at once.
        if (url.isEmpty()) {
            listener?.onResult(true, completedFiles)
            return
        }
        moreDownload(url, path, tag, object : FileDownLoaderCallBack {
            override fun downLoadCompleted(task: BaseDownloadTask?) {
                task?.let { completedFiles.add(it.targetFilePath) }
                listener?.onDownloadStatus(DownloadStatus.COMPLETED, task?.tag)
                taskEnded()
            }

            override fun downLoadError(task: BaseDownloadTask?, e: Throwable?) {
                // Any single error, including a warning mapped to an error, makes the overall
                // result false, while the other tasks keep running and their ends are still
                // counted.
                failed = true
                listener?.onDownloadStatus(DownloadStatus.ERROR, task?.tag)
                taskEnded()
            }

            override fun downLoadProgress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                // Byte counts belong to the single task named by tag, not to the whole batch.
                listener?.onProgress(soFarBytes.toLong(), totalBytes.toLong(), task?.tag)
            }
        })
    }

    /** 停止某一个 */
    fun pause(id: Int) {
        // id is the library's numeric task id, not the tag set when the task was created.
        FileDownloader.getImpl().pause(id)
    }

    /** 停止所有下载 */
    fun pauseAll() {
        FileDownloader.getImpl().pauseAll()
    }

    /**
     * Receives events from singleDownload and the first moreDownload; pause, pending and retry
     * events are not passed on.
     */
    interface FileDownLoaderCallBack {
        fun downLoadCompleted(task: BaseDownloadTask?)
        fun downLoadError(task: BaseDownloadTask?, e: Throwable?)
        fun downLoadProgress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int)
    }

}
