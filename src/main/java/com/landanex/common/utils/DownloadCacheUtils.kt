/*
 * Downloads a list of remote files into a cache directory, skipping files that already have a
 * download-database record and are still on disk, and reports totals, progress, completion and
 * errors through one listener. initCacheData resets the shared state and then sizes unsized files
 * on an IO thread. It splits the list into cached and pending files and checks free space,
 * deleting older cached files and their records when space is short. The pending files go to
 * DownloadManager as one single or one batch download. Each finished file is recorded and counted,
 * and onComplete fires once finished plus cached files reach the total. All counters and lists
 * live in this one object, so a new initCacheData call discards the previous run's counts.
 */
package com.landanex.common.utils

import android.os.StatFs

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.EncryptUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.landanex.common.bean.DownloadCacheBean
import com.landanex.common.db.entity.FileDownloadRecord

import java.net.HttpURLConnection
import java.net.URL

/**
 * @Description: 课程资源文件下载工具类
 */
object DownloadCacheUtils {
    private val TAG = DownloadCacheUtils::class.java.simpleName

    // 保存文件的后缀
    private var suffixStr = ""

    // 缓存路径
    private var cachePath = ""

    // 缓存任务列表
    private val taskList = mutableListOf<DownloadCacheBean>()

    // 本次已下载完成的文件数量
    private var currentFileCount = 0

    // 总文件数量
    private var totalFileCount = 0

    // 当前已下载完成的文件文件大小 单位：B
    private var currentCompletedFileSize = 0L

    // 总文件大小 单位：B
    private var totalFileSize = 0L

    // 本地已存在的文件数量
    private var downloadCompletedCount = 0

    // 是否开始下载
    private var isStartDownload = false

    // 本地文件已经存在的文件url
    private val localExistUrlList = mutableListOf<String>()

    // 本地已存在的文件
    private val localExistBeanList = mutableListOf<DownloadCacheBean>()

    /**
     * Only one listener is held; setting another replaces it, and events raised before any is set
     * are dropped.
     */
    private var mListener: IDownloadCacheListener? = null
    fun setDownloadCacheListener(mListener: IDownloadCacheListener) {
        this.mListener = mListener
    }

    interface IDownloadCacheListener {
        // 开始下载，总文件数量，总文件大小 单位：B
        fun onStarted(totalFileCount: Int, totalFileSize: Long)

        // 进行中，当前下载进度 当前文件，当前文件索引，文件总数量，当前已下载完成的文件文件大小 单位：B，总文件大小
        fun onProgress(
            currentFile: DownloadCacheBean?,
            currentFileIndex: Int,
            totalFileCount: Int,
            currentCompletedFileSize: Long,
            totalFileSize: Long
        )

        // 下载完成
        fun onComplete(taskList: List<DownloadCacheBean?>)

        // 下载失败
        fun onError(error: String)

        // 空闲磁盘不足
        fun onMemoryNotAvailable()
    }

    /**
     * 初始化要缓存的文件数据
     *
     * @param filePath   文件缓存路径
     * @param mList      文件数据
     * @param suffixStr  保存文件的后缀
     */
    fun initCacheData(filePath: String, mList: List<DownloadCacheBean>, suffixStr: String = "") {
        // An empty path is rejected before clearAll, so the state of the previous run stays
        // untouched.
        if (StringUtils.isEmpty(filePath)) {
            mListener?.onError("文件缓存路径为空!")
            return
        }
        // clearAll must run before the new suffix and path are assigned, because it blanks both.
        clearAll()
        this.suffixStr = suffixStr
        cachePath = filePath
        // Work continues asynchronously; this returns before any size lookup or download has
        // happened.
        getNetworkFileSize(mList)
    }

    // 通过下载地址获取文件的存放路径
    private fun getFilePath(url: String): String {
        // The file name is the MD5 of the whole URL including its query, so the same URL always
        // maps to the same path. cachePath is joined without a separator, so it needs a trailing
        // one for the file to land inside that directory.
        val fileMD5 = EncryptUtils.encryptMD5ToString(url)
        return if (StringUtils.isNotEmpty(suffixStr)) {
            cachePath + fileMD5 + suffixStr
        } else {
            // 保存文件的后缀，默认以下载路径提取
            val fileName = url.substringBefore("?").substringAfterLast("/")
            var fileType = if (fileName.contains(".")) fileName.substring(fileName.lastIndexOf(".")) else ""
            if (fileType.indexOf("?") != -1) {
                // 如果url地址中有多余参数，则需要截取掉再进行判断
                fileType = fileType.substring(0, fileType.lastIndexOf("?"))
            }
            cachePath + fileMD5 + fileType
        }
    }

    private fun getNetworkFileSize(dataList: List<DownloadCacheBean>) {
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<List<DownloadCacheBean>>() {
            override fun doInBackground(): List<DownloadCacheBean> {
                val tempList = mutableListOf<DownloadCacheBean>()
                // One failing url ends the whole loop and the lookup fails, so onFail reports the
                // error.
                try {
                    for (bean in dataList) {
                        // Beans that already carry a positive size skip the network; zero or
                        // negative sizes are read from the response.
                        if (bean.fileSize <= 0L) {
                            val url = URL(bean.url)
                            val connection = url.openConnection() as HttpURLConnection
                            // contentLength is -1 when the response has no length, and that -1 is
                            // stored as the size. The input bean is changed in place, so the
                            // caller's beans gain sizes too.
                            bean.fileSize = connection.contentLength.toLong()
                            connection.disconnect()
                            tempList.add(bean)
                        } else {
                            tempList.add(bean)
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    throw ex
                }
                return tempList
            }

            override fun onSuccess(result: List<DownloadCacheBean>) {
                // Reached only when every lookup succeeded; the result keeps the input order.
                startDownload(result)
            }

            override fun onCancel() {}
            override fun onFail(t: Throwable?) {
                mListener?.onError("下载失败，请稍后再试")
            }
        })
    }

    // 开始下载
    private fun startDownload(list: List<DownloadCacheBean>) {
        // Counts every input bean, cached or not.
        totalFileCount = list.size
        for (bean in list) {
            // Includes files already cached; the space check subtracts them.
            totalFileSize += bean.fileSize

            val tempRecord = FileDownloadRecord()
            tempRecord.pKey = bean.pKey
            tempRecord.recordTime = System.currentTimeMillis()
            tempRecord.remoteAddress = bean.url
            tempRecord.fileSize = bean.fileSize

            val localRecord = FileDownloadRecordDbUtils.isFileDownloadRecordExist(tempRecord)
            // A database record alone is not enough; its localAddress must also pass FileUtils.isFileExists.
            if (localRecord != null && FileUtils.isFileExists(localRecord.localAddress)) {
                // 本地已存在该文件
                downloadCompletedCount++
                currentCompletedFileSize += tempRecord.fileSize
                tempRecord.id = localRecord.id
                bean.localAddress = localRecord.localAddress
                bean.isFinishDownload = true
                // This list feeds the eviction step in checkDownloadTask, which skips these
                // addresses so files needed by this run are not deleted.
                localExistUrlList.add(localRecord.localAddress)
                localExistBeanList.add(bean)
                // 更新本地文件记录
                FileDownloadRecordDbUtils.updateFileDownloadRecord(localRecord)
            } else {
                // taskList receives a new bean built from the input's pKey, url, size and cache
                // path, not the input bean, so callbacks and onComplete see these new objects for
                // downloaded files.
                val newBean = DownloadCacheBean(bean.pKey, bean.url, bean.fileSize, getFilePath(bean.url))
                taskList.add(newBean)
            }
        }
        if (CollectionUtils.isNotEmpty(taskList)) {
            checkDownloadTask()
        } else {
            // Everything was cached: one progress event with an index equal to the total, then
            // onComplete with the original input list. onStarted is not called on this path.
            mListener?.onProgress(
                null,
                currentFileCount + downloadCompletedCount,
                totalFileCount,
                currentCompletedFileSize,
                totalFileSize
            )
            mListener?.onComplete(list)
        }
    }

    // 检查本地磁盘剩余空间是否够用
    private fun checkDownloadTask() {
        // Free space must be strictly greater than the size still to download.
        val neededFileSize = totalFileSize - currentCompletedFileSize
        // Example: 500 B in total with 200 B cached needs more than 300 B free.
        if (memoryIsAvailable(neededFileSize)) {
            mListener?.onStarted(totalFileCount, totalFileSize)
            startDownloadTask()
        } else {
            // 本地存储空间不足，尝试清理缓存
            val localRecordList = FileDownloadRecordDbUtils.queryFileDownloadRecordList()
            val deleteList = mutableListOf<FileDownloadRecord>()
            if (CollectionUtils.isNotEmpty(localRecordList)) {
                var availableFileSize = 0L
                for (record in localRecordList!!) {
                    if (localExistUrlList.contains(record.localAddress)) { // 防止误删本次需要使用的文件
                        continue
                    }
                    // Records are taken in query order until their summed size reaches the size
                    // still to download. With sizes 40, 50 and 30 and 100 to download, all three
                    // (120) are deleted.
                    availableFileSize += record.fileSize
                    deleteList.add(record)
                    if (availableFileSize >= neededFileSize) {
                        break
                    }
                }
                // Reached when no deletable record remains.
                if (deleteList.isEmpty()) {
                    // 没有可清理的缓存
                    mListener?.onMemoryNotAvailable()
                    return
                }
                for (record in deleteList) {
                    // 删除本地文件
                    FileUtils.delete(record.localAddress)
                    // 删除数据库记录
                    FileDownloadRecordDbUtils.deleteFileDownloadRecord(record)
                }
                // Re-checks after each eviction round. Each round removes its records from the
                // database, so the pool shrinks and the recursion ends either in starting the
                // download or in onMemoryNotAvailable.
                checkDownloadTask()
            } else {
                // No records exist at all, so nothing can be freed.
                mListener?.onMemoryNotAvailable()
            }
        }
    }

    // 开始根据任务表开始下载，如果只有一个任务，则走单个任务下载逻辑，大于一个任务则走批量下载逻辑
    private fun startDownloadTask() {
        // The single branch takes taskList[0] without checking isFinishDownload; the batch branch
        // passes only beans not marked finished.
        if (taskList.size == 1) {
            // 单任务下载逻辑
            val bean = taskList[0]
            downloadSingleCourse(bean.url, getFilePath(bean.url), bean)
        } else {
            // 多任务下载逻辑
            val urlList = mutableListOf<String>()
            val filePathList = mutableListOf<String>()
            val tagList = mutableListOf<Any>()
            for (bean in taskList) {
                if (!bean.isFinishDownload) {
                    urlList.add(bean.url)
                    filePathList.add(getFilePath(bean.url))
                    // The bean is the task tag; every callback casts task.tag back to
                    // DownloadCacheBean, so the tag must be one.
                    tagList.add(bean)
                }
            }
            downloadMoreCourse(urlList, filePathList, tagList)
        }
    }

    /**
     * 单任务下载
     *
     * @param url      下载链接
     * @param fileName 文件路径
     * @param tag      标记
     */
    private fun downloadSingleCourse(url: String?, fileName: String?, tag: Any) {
        // Set before the download starts so that pause() will act on it.
        isStartDownload = true
        val callBack: DownloadManager.FileDownLoaderCallBack =
            object : DownloadManager.FileDownLoaderCallBack {
                override fun downLoadProgress(
                    task: BaseDownloadTask?,
                    soFarBytes: Int,
                    totalsBytes: Int
                ) {
                    val tempTag = task?.tag as DownloadCacheBean
                    // While a file streams, the index is currentFileCount alone (files downloaded
                    // this run), whereas completion events add cached files. Bytes add the current
                    // file's soFarBytes to the finished total: 300 B finished and 50 B into the
                    // current file reports 350 B.
                    mListener?.onProgress(
                        tempTag,
                        currentFileCount,
                        totalFileCount,
                        currentCompletedFileSize + soFarBytes.toLong(),
                        totalFileSize
                    )
                }

                override fun downLoadCompleted(task: BaseDownloadTask?) {
                    val tempTag = task?.tag as DownloadCacheBean
                    // Marking the tag finished also marks the taskList entry, since the tag is
                    // that same object.
                    tempTag.isFinishDownload = true
                    downLoadCompleted(tempTag)
                }

                override fun downLoadError(task: BaseDownloadTask?, e: Throwable?) {
                    // pauseAll stops every running task, so one failing file halts the rest of the
                    // batch before onError is raised; counters are kept.
                    pause()
                    mListener?.onError("下载失败，请稍后再试")
                }
            }
        DownloadManager.get().singleDownload(url.orEmpty(), fileName.orEmpty(), tag, callBack)
    }

    /**
     * 批量下载
     *
     * @param urlList      下载链接list
     * @param fileNameList 文件路径list
     * @param tagList      标记list
     */
    private fun downloadMoreCourse(
        urlList: List<String>,
        fileNameList: List<String>,
        tagList: List<Any>
    ) {
        isStartDownload = true
        val callBack: DownloadManager.FileDownLoaderCallBack =
            object : DownloadManager.FileDownLoaderCallBack {
                override fun downLoadProgress(
                    task: BaseDownloadTask?,
                    soFarBytes: Int,
                    totalsBytes: Int
                ) {
                    val tempTag = task?.tag as DownloadCacheBean
                    mListener?.onProgress(
                        tempTag,
                        currentFileCount,
                        totalFileCount,
                        currentCompletedFileSize + soFarBytes.toLong(),
                        totalFileSize
                    )
                }

                override fun downLoadCompleted(task: BaseDownloadTask?) {
                    val tempTag = task?.tag as DownloadCacheBean
                    tempTag.isFinishDownload = true
                    downLoadCompleted(tempTag)
                }

                override fun downLoadError(task: BaseDownloadTask?, e: Throwable?) {
                    pause()
                    mListener?.onError("下载失败，请稍后再试")
                }
            }
        // One callback object serves every task in the batch; the tag tells which file an event
        // belongs to.
        DownloadManager.get().moreDownload(urlList, fileNameList, tagList, callBack)
    }

    /**
     * 文件下载完成
     *
     * @param bean 当前下载完成的文件
     */
    private fun downLoadCompleted(bean: DownloadCacheBean) {
        // 下载完成，新增本地文件记录
        val tempRecord = FileDownloadRecord()
        tempRecord.pKey = bean.pKey
        tempRecord.recordTime = System.currentTimeMillis()
        // lastUsedTime is set only here, when a file is newly downloaded.
        tempRecord.lastUsedTime = System.currentTimeMillis()
        tempRecord.remoteAddress = bean.url
        tempRecord.fileSize = bean.fileSize
        tempRecord.localAddress = bean.localAddress

        // Record lookup uses this bean's pKey, url and size; a hit is updated under its existing
        // id instead of adding a second record.
        val localRecord = FileDownloadRecordDbUtils.isFileDownloadRecordExist(tempRecord)
        if (ObjectUtils.isEmpty(localRecord)) {
            // 本地没有该文件记录，新增
            FileDownloadRecordDbUtils.saveFileDownloadRecord(tempRecord)
        } else {
            // 本地已存在文件记录，更新
            tempRecord.id = localRecord!!.id
            FileDownloadRecordDbUtils.updateFileDownloadRecord(tempRecord)
        }

        // Counts only files downloaded during this run; cached ones are in downloadCompletedCount.
        currentFileCount++ // 当前总下载任务完成数量

        // 更新当前任务列表属性，更新文件的本地路径
        for (tempBean in taskList) {
            // Only the first taskList entry with this pKey gets the address; later entries sharing
            // the pKey are left unchanged.
            if (tempBean.pKey == bean.pKey) {
                tempBean.localAddress = bean.localAddress
                break
            }
        }

        currentCompletedFileSize += bean.fileSize // 当前已下载完成的文件文件大小 单位：B
        mListener?.onProgress(
            bean,
            currentFileCount + downloadCompletedCount,
            totalFileCount,
            currentCompletedFileSize,
            totalFileSize
        )
        // Completion needs exact equality. onComplete receives cached beans first, then task
        // beans, each group in input order.
        if (currentFileCount + downloadCompletedCount == totalFileCount) {
            // 下载完成
            isStartDownload = false
            mListener?.onComplete(localExistBeanList + taskList)
        }
    }

    // 判断当前传入文件大小在数据目录是否可用
    fun memoryIsAvailable(currentFileSize: Long): Boolean {
        val rootDir = PathUtils.getInternalAppDataPath()
        // The comparison is strict, so free space exactly equal to the need counts as
        // insufficient. Space is measured on the internal app data path, not on cachePath.
        return currentFileSize < getAvailSpace(rootDir)
    }

    //获得剩余空间（path是文件路径，不是指定路径）
    private fun getAvailSpace(path: String): Long {
        val sf = StatFs(path)
        val blockSize = sf.blockSize.toLong()
        val availCount = sf.availableBlocks.toLong()
        // Example: 1,000 available blocks of 4,096 bytes give 4,096,000 bytes.
        return availCount * blockSize // 单位byte
    }


    /**
     * 删除该缓存文件
     */
    fun deleteCache(bean: DownloadCacheBean) {
        val tempRecord = FileDownloadRecord()
        tempRecord.pKey = bean.pKey
        tempRecord.recordTime = System.currentTimeMillis()
        tempRecord.remoteAddress = bean.url
        tempRecord.fileSize = bean.fileSize

        // The record is looked up before the file goes so that it can be removed afterwards.
        val localRecord = FileDownloadRecordDbUtils.isFileDownloadRecordExist(tempRecord)
        // 删除本地文件
        FileUtils.delete(bean.localAddress)
        // 删除数据库记录
        if (localRecord != null) {
            FileDownloadRecordDbUtils.deleteFileDownloadRecord(localRecord)
        }
    }

    // 查询是否有该缓存
    fun hasCache(bean: DownloadCacheBean): DownloadCacheBean? {
        val tempRecord = FileDownloadRecord()
        tempRecord.pKey = bean.pKey
        tempRecord.recordTime = System.currentTimeMillis()
        tempRecord.remoteAddress = bean.url
        tempRecord.fileSize = bean.fileSize

        val localRecord = FileDownloadRecordDbUtils.isFileDownloadRecordExist(tempRecord)
        // Both a record and an existing file are required; on a hit the passed bean gets the
        // stored address and is itself returned.
        return if (localRecord != null && FileUtils.isFileExists(localRecord.localAddress)) {
            bean.localAddress = localRecord.localAddress
            bean
        } else {
            null
        }
    }

    // 暂停下载
    fun pause() {
        // The flag check means a second call does nothing, and nothing is paused unless a download
        // was started here.
        if (isStartDownload) {
            DownloadManager.get().pauseAll()
            isStartDownload = false
        }
    }

    // 重置属性
    private fun clearAll() {
        // isStartDownload and the listener are left as they are.
        suffixStr = ""
        cachePath = ""
        taskList.clear()
        currentFileCount = 0
        totalFileCount = 0
        currentCompletedFileSize = 0
        totalFileSize = 0
        downloadCompletedCount = 0
        localExistUrlList.clear()
        localExistBeanList.clear()
    }
}
