/*
 * Builds and unpacks zip archives with zip4j, with an optional password. The compress methods
 * share their setup: they wrap the output path in a ZipFile, choose DEFLATE at normal level, turn
 * on standard zip encryption only for a non-empty password, then add the source either as a folder
 * or as a single file. The progress variants switch on run-in-thread before adding or extracting,
 * then poll the ProgressMonitor until it leaves BUSY and turn its result into the Boolean. Each
 * Boolean method returns false only when a ZipException is caught or the monitor reports an error
 * or a cancel.
 */
package com.landanex.common.utils

import com.blankj.utilcode.util.b0_2
import com.orhanobut.logger.j_2
import java.io.File
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.CompressionLevel
import net.lingala.zip4j.model.enums.CompressionMethod
import net.lingala.zip4j.model.enums.EncryptionMethod
import net.lingala.zip4j.progress.ProgressMonitor

object Zip4jUtil {

    private const val TAG = "Zip4jUtil"

    /**
     * zip 解压和压缩密码
     */
    const val ZIP_PASSWORD = "ZIP_PASSWORD_PLACEHOLDER"

    /**
     * Blocks until zip4j finishes and returns true once the add call comes back without a
     * ZipException; exceptions of any other type reach the caller.
     */
    fun compressZip4j(
        filePath: String,
        zipFilePath: String,
        zipFileName: String,
        password: String
    ): Boolean {
        val sources = File(filePath)
        // The output path is joined from the two pieces; for example "/data/out" and "a.zip" give
        // "/data/out/a.zip" where the separator is "/".
        val desFile = zipFilePath + File.separator + zipFileName
        val desZip = File(desFile)
        var flag = false
        try {
            val zipFile = ZipFile(desZip)
            val parameters = ZipParameters()
            // 压缩方式
            parameters.setCompressionMethod(CompressionMethod.DEFLATE)
            // 压缩级别
            parameters.setCompressionLevel(CompressionLevel.NORMAL)
            // With an empty password, the encryption settings are skipped and the archive is
            // written unencrypted.
            if (StringUtils.isNotEmpty(password)) {
                // 如果有密码
                parameters.setEncryptFiles(true)
                parameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD)
                zipFile.setPassword(password.toCharArray())
            }
            b0_2.l(zipFilePath)
            // A directory goes through addFolder so that its tree is stored; anything else is
            // added as one entry.
            if (sources.isDirectory) {
                zipFile.addFolder(sources, parameters)
            } else {
                zipFile.addFile(sources, parameters)
            }
            j_2.g(TAG, "compressZip4j: 压缩成功")
            flag = true
        } catch (e: ZipException) {
            j_2.e(TAG, "compressZip4j: 异常：$e")
        }
        return flag
    }

    /**
     * Same setup as compressZip4j, but zip4j does the work on its own thread, and this method
     * waits for that thread by watching the monitor.
     */
    fun compressZip4jProgress(
        filePath: String,
        zipFilePath: String,
        zipFileName: String,
        password: String
    ): Boolean {
        val sources = File(filePath)
        val desFile = zipFilePath + File.separator + zipFileName
        val desZip = File(desFile)
        var flag = false
        try {
            val zipFile = ZipFile(desZip)
            val parameters = ZipParameters()
            // 在独立线程中运行
            zipFile.setRunInThread(true)
            val progressMonitor = zipFile.progressMonitor
            // 压缩方式
            parameters.setCompressionMethod(CompressionMethod.DEFLATE)
            // 压缩级别
            parameters.setCompressionLevel(CompressionLevel.NORMAL)
            if (StringUtils.isNotEmpty(password)) {
                // 如果有密码
                parameters.setEncryptFiles(true)
                parameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD)
                zipFile.setPassword(password.toCharArray())
            }
            if (!b0_2.h0(zipFilePath)) {
                b0_2.n(zipFilePath)
            }
            if (sources.isDirectory) {
                zipFile.addFolder(sources, parameters)
            } else {
                zipFile.addFile(sources, parameters)
            }
            // The loop spins with no sleep, so the calling thread is held until the background
            // work ends.
            while (progressMonitor.state == ProgressMonitor.State.BUSY) {
                val percent = progressMonitor.percentDone
                j_2.g(TAG, "uncompressZip4j: 压缩中：$percent")
            }
            // SUCCESS yields true, ERROR and CANCELLED yield false, and any other result also
            // yields true.
            when (progressMonitor.result) {
                ProgressMonitor.Result.SUCCESS -> {
                    j_2.g(TAG, "uncompressZip4j: 压缩成功")
                    flag = true
                }
                ProgressMonitor.Result.ERROR -> {
                    j_2.g(TAG, "uncompressZip4j: 压缩失败" + progressMonitor.exception.message)
                }
                ProgressMonitor.Result.CANCELLED -> {
                    j_2.g(TAG, "uncompressZip4j: 压缩取消")
                }
                else -> {
                    flag = true
                }
            }
        } catch (e: ZipException) {
            j_2.e(TAG, "compressZip4j: 异常：$e")
        }
        return flag
    }

    /**
     * The archive path comes first and the target directory second; decompressZip4jProgress takes
     * them in the reverse order.
     */
    fun decompressZip4j(zipFilePath: String, filePath: String, password: String): Boolean {
        val zip = File(zipFilePath)
        val makeDir = File(filePath)
        var flag = false
        try {
            val zipFile = ZipFile(zip)
            // Throwing here sends control to the catch below, so an invalid archive returns false
            // without extracting anything.
            if (!zipFile.isValidZipFile) {
                throw ZipException("压缩文件不合法,可能被损坏.")
            }
            if (makeDir.isDirectory && !makeDir.exists()) {
                makeDir.mkdir()
            }
            // The password is applied only when the archive reports that it is encrypted; for a
            // plain archive it has no effect.
            if (zipFile.isEncrypted) {
                zipFile.setPassword(password.toCharArray())
            }
            // 解压
            zipFile.extractAll(filePath)
            j_2.g(TAG, "uncompressZip4j: 解压成功")
            flag = true
        } catch (e: ZipException) {
            j_2.e(TAG, "uncompressZip4j: 异常：$e")
        }
        return flag
    }

    /**
     * 检查该字符串，如果含有 "."，则去掉末尾 4 个字符（后缀）
     */
    private fun checkString(fileName: String): String {
        var sourceFileName = fileName
        // The dot must sit after index 0, and then exactly four characters are cut. "data.zip"
        // becomes "data", "a.json" becomes "a.", and ".zip" is left as it is. A three-character
        // name such as "a.b" gives substring an end of -1, which throws.
        if (sourceFileName.indexOf(".") > 0) {
            sourceFileName = sourceFileName.substring(0, sourceFileName.length - 4)
            j_2.g(TAG, "checkString: 校验过的sourceFileName是：$sourceFileName")
        }
        return sourceFileName
    }

    /**
     * 解压 zip 文件
     * zipFilePath zip文件的保存路径
     * filePath 生成解压文件的目录
     * password 密码
     */
    private fun decompressZip4jProgress(
        filePath: String,
        zipFilePath: String,
        password: String
    ): Boolean {
        val zip = File(zipFilePath)
        val makeDir = File(filePath)
        var flag = false
        try {
            val zipFile = ZipFile(zip)
            // 在独立线程中运行
            zipFile.setRunInThread(true)
            if (!zipFile.isValidZipFile) {
                throw ZipException("压缩文件不合法,可能被损坏.")
            }
            if (makeDir.isDirectory && !makeDir.exists()) {
                makeDir.mkdir()
            }
            if (zipFile.isEncrypted) {
                zipFile.setPassword(password.toCharArray())
            }
            val progressMonitor = zipFile.progressMonitor
            // 解压
            zipFile.extractAll(filePath)
            while (progressMonitor.state == ProgressMonitor.State.BUSY) {
                val percent = progressMonitor.percentDone
                j_2.g(TAG, "uncompressZip4j: 解压中：$percent")
            }
            // Results map to the Boolean in the same way as in compressZip4jProgress.
            when (progressMonitor.result) {
                ProgressMonitor.Result.SUCCESS -> {
                    j_2.g(TAG, "uncompressZip4j: 解压成功")
                    flag = true
                }
                ProgressMonitor.Result.ERROR -> {
                    j_2.g(TAG, "uncompressZip4j: 解压失败" + progressMonitor.exception.message)
                }
                ProgressMonitor.Result.CANCELLED -> {
                    j_2.g(TAG, "uncompressZip4j: 解压取消")
                }
                else -> {
                    flag = true
                }
            }
        } catch (e: ZipException) {
            j_2.e(TAG, "uncompressZip4j: 异常：$e")
        }
        return flag
    }
}
