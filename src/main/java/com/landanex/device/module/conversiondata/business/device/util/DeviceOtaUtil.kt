/*
 * Downloads OTA and watch-dial files into cache directories taken from Constants, can unzip them,
 * and reports the local path through a callback. downloadOtaFile names the file with getFilePath,
 * empties the directory, starts DownloadManager, and then passes the saved file, the folder from
 * unzipOTAFile, or an empty string on error.
 */
package com.landanex.device.module.conversiondata.business.device.util

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.landanex.common.constants.Constants
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DownloadManager

object DeviceOtaUtil {

    /**
     * s7升级目录
     */
    val s7WatchCacheOtaPath = Constants.CachePathExtra.S7_WATCH_FILE_PATH

    /**
     * s7表盘文件缓存目录
     */
    val cacheDialPath = Constants.CachePathExtra.WATCH_DIAL_FILE_PATH

    /**
     * 针灸仪升级文件目录
     */
    val painCacheOtaPath = Constants.CachePathExtra.PAIN_OTA_FILE_PATH

    /**
     * The name is the MD5 hex of the whole URL plus its extension. For "a/fw.bin?v=2" the text
     * from the last dot is ".bin?v=2", which is cut at "?" to give ".bin".
     */
    private fun getFilePath(url: String): String {
        return EncryptUtils.encryptMD5ToString(url) + url.substring(
            url.lastIndexOf(".")
        ).let {
            if (it.indexOf("?") != -1) {
                it.substring(0, it.lastIndexOf("?"))
            } else it
        }
    }


    /**
     * 指定路径下载文件, 返回下载地址文件名
     */
    fun downloadOtaFile(
        cachePath: String = s7WatchCacheOtaPath, url: String, isUnZip: Boolean = false,
        result: (String) -> Unit
    ) {
        val saveLocal: String = cachePath + getFilePath(url)
        // The whole cache directory is deleted first, so files from an earlier download into it
        // are gone before the new one is saved.
        FileUtils.delete(cachePath)
        DownloadManager.get().singleDownload(
            url, saveLocal, saveLocal, object :
                DownloadManager.FileDownLoaderCallBack {
                override fun downLoadCompleted(task: BaseDownloadTask?) {
                    if (isUnZip) {
                        // The archive path is read back from the task's tag.
                        val path = unzipOTAFile(task?.tag as String)
                        result(path)
                    } else {
                        result(saveLocal)
                    }
                }

                override fun downLoadError(task: BaseDownloadTask?, ex: Throwable?) {
                    // Failure is signalled only by an empty path, so callers must check for it.
                    result("")
                }

                override fun downLoadProgress(task: BaseDownloadTask?, sofar: Int, total: Int) {}

            })
    }

    /**
     * 解压OTA升级文件
     */
    fun unzipOTAFile(filePath: String): String {
        // The target is the file path without its last extension, so "/c/fw.zip" gives "/c/fw".
        // This path is returned whatever the unzip yields.
        val unZIpPath = filePath.substringBeforeLast(".")
        ZipUtils.unzipFile(filePath, unZIpPath).run {
            // The archive is deleted only when extraction returned files.
            if (CollectionUtils.isNotEmpty(this)) {
                FileUtils.delete(filePath)
            }
        }
        return unZIpPath
    }
}
