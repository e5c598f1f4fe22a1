/*
 * Downloads every file listed in an InstallTechniqueBean into the recipe cache and reports through
 * one result lambda. Each mode item gets a local path built from an MD5 of its URL plus the URL's
 * extension, and its modeId is rewritten before the batch goes to the common DownloadManager.
 * Completions are counted until they match the list size, while errors report an empty list.
 */
package com.landanex.device.module.conversiondata.business.device.util

import com.blankj.utilcode.util.EncryptUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.landanex.common.constants.Constants
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.InstallTechniqueBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.TechniqueBean

object PainDeviceTechniqueUtil {

    /**
     * 方案缓存地址
     */
    val cacheTechniquePath: kotlin.String = Constants.CachePathExtra.RECIPE_CACHE_PATH

    private fun getFilePath(fileUrl: String): String {
        val fileName = EncryptUtils.encryptMD5ToString(fileUrl)
        // The extension starts at the last dot, and any query after it is cut off, so
        // "…/plan.bin?v=2" gives ".bin".
        var fileType = fileUrl.substring(fileUrl.lastIndexOf("."))
        if (fileType.indexOf("?") != -1) {
            fileType = fileType.substring(0, fileType.lastIndexOf("?"))
        }

        return "$fileName$fileType"
    }

    /**
     * 下载方案文件 ,返回下载错误信息
     */
    fun downloadTechniqueFile(
        bean: InstallTechniqueBean,
        result: (techniqueBean: List<TechniqueBean>, msg: String?) -> Unit
    ) {
        var finishCount = 0
        val urlList: MutableList<String> = mutableListOf()
        val extUrlList: MutableList<String> = mutableListOf()
        val extDataList: MutableList<Any> = mutableListOf()

        bean.modeList.forEach {

            val localPath = cacheTechniquePath + getFilePath(it.url)

            // The id is rewritten in place from hex to decimal text, so "1A" becomes "26", and an
            // id that is not hex throws NumberFormatException.
            it.modeId = it.modeId.toInt(16).toString()
            it.filePath = localPath
            // The three lists stay index-aligned: the URL, the local path and the mode item
            // itself.
            urlList.add(it.url)
            extUrlList.add(it.filePath)
            extDataList.add(it)

        }


        com.landanex.common.utils.DownloadManager.get().moreDownload(
            urlList,
            extUrlList,
            extDataList,
            object : com.landanex.common.utils.DownloadManager.FileDownLoaderCallBack {
                override fun downLoadProgress(
                    baseDownloadTask: BaseDownloadTask?,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                }


                override fun downLoadCompleted(baseDownloadTask: BaseDownloadTask?) {
                    // Success fires when the completion count equals the list size, passing the
                    // same modeList, whose items now carry filePath.
                    finishCount++
                    if (bean.modeList.size == finishCount) {
                        result.invoke(bean.modeList, "成功")
                    }
                }

                // Each error callback invokes result with an empty list, the failing URL and the
                // error message.
                override fun downLoadError(baseDownloadTask: BaseDownloadTask?, e: Throwable?) {
                    result.invoke(
                        mutableListOf(),
                        "失败地址:" + baseDownloadTask?.url + "，错误:" + e?.message
                    )
                }

            })

    }


}
